/*
 * Holds a serializable player record: a name plus a level list that addLevel appends to and
 * getLevel searches by id.
 */
package com.dorlavia.game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A player and the levels he has won, each with its best score.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	public final String name;

	private final ArrayList<Level> levels = new ArrayList<Level>();

	public User(final String name) {
		this.name = name;
	}

	/**
	 * Scans in insertion order and returns the first match, so with duplicate ids the earliest
	 * added wins; null when none matches.
	 */
	public final Level getLevel(final long id) {
		for (final Level level : this.levels) {
			if (level.getId() == id) {
				return level;
			}
		}
		return null;
	}

	public final void addLevel(final Level level) {
		this.levels.add(level);
	}

	public final List<Level> getLevels() {
		return this.levels;
	}
}
