package unnamed;

import android.content.Context;

import com.dorlavia.game.Level;
import com.dorlavia.game.User;
import com.dorlavia.game.io.SaverObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The levels a player can choose: level 1, and each level after one that has a score, up to the
 * last level of the table.
 */
public final class LevelRepository {
    public final User user;

    public LevelRepository(User user) {
        this.user = user;
    }

    /**
     * Falls back to the local player "" when the named one has no scores, as the engine does when
     * it saves a win.
     */
    public static LevelRepository open(Context context, String key) {
        SaverObject saver = ScoreStorage.load(context);
        User user = saver.getUser(key);
        if (user == null) {
            user = saver.getUser("");
        }
        return new LevelRepository(user);
    }

    public final long getCount() {
        return getLevels().size();
    }

    public final List<Level> getLevels() {
        List<Level> levels = new ArrayList<>();
        for (long id = 1; id <= LevelTable.levels.size(); id++) {
            Level level = user.getLevel(id);
            if (level == null) {
                // The first level without a score is the last one that can be chosen.
                levels.add(new Level(id));
                break;
            }
            levels.add(level);
        }
        return levels;
    }
}
