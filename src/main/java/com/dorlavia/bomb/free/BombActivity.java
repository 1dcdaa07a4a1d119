/*
 * Declares no members; all behaviour is inherited from BaseGameActivity.
 */
package com.dorlavia.bomb.free;

import unnamed.BaseGameActivity;

public class BombActivity extends BaseGameActivity {
}
