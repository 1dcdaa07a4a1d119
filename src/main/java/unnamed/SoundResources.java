package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The game's sounds, one MediaPlayer per raw resource. A sound that cannot be loaded stays in
 * pendingIds (pendingNames for the named ones) and is not played.
 */
public final class SoundResources {
    public static final String TAG = "SoundResources";
    public final Context context;
    public final SparseArray<MediaPlayer> players = new SparseArray<>();
    public final SparseBooleanArray pausedStates = new SparseBooleanArray();
    public final HashMap<String, MediaPlayer> playersByName = new HashMap<>();
    public final HashSet<Integer> pendingIds = new HashSet<>();
    public final HashSet<String> pendingNames = new HashSet<>();
    public boolean enabled = true;

    public SoundResources(Context context) {
        this.context = context;
    }

    /**
     * A sound loaded twice keeps its first player.
     */
    public final void load(int resId) {
        if (players.get(resId) != null) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            Log.e(TAG, "Cannot load sound resource " + resId);
            pendingIds.add(resId);
        } else {
            players.put(resId, player);
        }
    }
}
