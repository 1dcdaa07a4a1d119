/*
 * A serializable list of Level objects, to be subclassed.
 */
package com.dorlavia.game;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Levels extends ArrayList<Level> implements Serializable {

	private static final long serialVersionUID = 1L;
}
