/*
 * Start-up loading screen; declares nothing and inherits all behaviour from PLoadingActivity.
 */
package com.dorlavia.bomb.free;

import com.dorlavia.android.util.loading.PLoadingActivity;

public class Launcher extends PLoadingActivity {

}
