/*
 * A serializable list of untyped score entries, to be subclassed.
 */
package com.dorlavia.game;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Scores extends ArrayList<Object> implements Serializable {

	private static final long serialVersionUID = 1L;
}
