/*
 * Declares the remote operations on a user's scores and levels with paging defaults and caps;
 * getTopByLevel takes pageSize before page, unlike getTop and getLevels.
 */
package com.dorlavia.game;

public interface GameService {

	int MAX_POSITION_DEFAULT = 1000;
	int PAGINATION_COUNT_SCORES_DEFAULT = 101;
	int PAGINATION_COUNT_LEVELS_DEFAULT = 101;
	int COUNT_SCORES_MAX = 100;
	int COUNT_LEVELS_MAX = 100;

	User synchronize(User user);

	Scores getTop(User user, int page, int pageSize);

	Levels getLevels(User user, int page, int pageSize);

	Scores getTopByLevel(User user, Level level, int pageSize, int page);

	User reset(User user);
}
