package com.dorlavia.game.io;

import com.dorlavia.game.User;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Everything ScoreStorage keeps: the players. The local player "" always exists; the engine falls
 * back to it.
 */
public class SaverObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ArrayList<User> users = new ArrayList<User>();

	public SaverObject() {
		this.users.add(new User(""));
	}

	public final User getUser(final String name) {
		for (final User user : this.users) {
			if (user.name.equals(name)) {
				return user;
			}
		}
		return null;
	}
}
