/*
 * Holds one level's id and a mutable score; equality and hashing use only the id, so Levels with
 * the same id but different scores are equal, and the getClass check keeps subclass instances
 * unequal. For id 5 the hash is 67 * 7 + 5 = 474.
 */
package com.dorlavia.game;

import java.io.Serializable;

public class Level implements Serializable {

	private final static long serialVersionUID = 1L;

	public Level(final long id) {
		this.id = id;
	}

	public Level(final long id, final long score) {
		this.id = id;
		this.score = score;
	}

	private long id;

	private long score;

	public final long getId() {
		return this.id;
	}

	public final long getScore() {
		return this.score;
	}

	public final void setScore(final long score) {
		this.score = score;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Level other = (Level) obj;
		if (this.id != other.id) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = 7;
		final long temp = this.id;
		hash = 67 * hash + (int) (temp ^ (temp >>> 32));
		return hash;
	}

	@Override
	public final String toString() {
		return "Level{" + "id=" + id + ", score=" + score + '}';
	}
}
