/*
 * Abstract game activity that builds the screen, fills a level with colored tiles, and hooks
 * itself to the shared engine in GameEngineHolder. setUpGame creates a SoundPool and a GameView,
 * stacks the view and a level label in a FrameLayout, and starts the level named by the intent
 * extra through loadLevel. It then registers a LevelStarter and a GameSoundController on the
 * engine. leaveGame unregisters both and finishes, and destroy releases the media players held by
 * the sound controller, so it needs setUpGame to have run.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlavia.bomb.free.BombActivity;
import com.dorlavia.bomb.free.Launcher;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseGameActivity extends BaseActivity {
	/**
	 * Senders must use this constant as the extra key, since it is built from the Package object's
	 * string form rather than from a plain name.
	 */
	public static final String LEVEL_NAME_EXTRA = Launcher.class.getPackage() + ".levelName";
	public final Handler handler = new Handler();
	public GameView gameView;
	public EndGameDialog dialog;
	public FrameLayout rootLayout;
	public TextView levelLabel;
	public LevelStarter levelStarter;
	public GameSoundController soundController;

	@Override
	public final void onBackPressed() {
		// Back asks "are you sure?" first: yes leaves the game.
		showDialog(0);
	}

	@Override
	public final void leaveGame() {
		super.leaveGame();
		if (this.dialog != null) {
			this.dialog.dismiss();
		}
		this.gameView.onPause();
		// The engine lives in a static holder and outlives this activity, so both listeners are
		// removed here to stop callbacks into a finished activity.
		GameEngineHolder.engine.removeListener(this.levelStarter);
		GameEngineHolder.engine.removeListener(this.soundController);
		finish();
	}

	@Override
	public final void destroy() {
		super.destroy();
		// stop and release every media player that was loaded
		SoundResources resources = this.soundController.sounds;
		SparseArray<MediaPlayer> playersById = resources.players;
		int count = playersById.size();
		for (int i = 0; i < count; i++) {
			MediaPlayer mediaPlayer = playersById.valueAt(i);
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			}
		}
		playersById.clear();
		resources.pendingIds.clear();
		HashMap<String, MediaPlayer> playersByName = resources.playersByName;
		// The map is only read inside the loop and cleared after it, because clearing it while
		// iterating would throw ConcurrentModificationException.
		for (String name : playersByName.keySet()) {
			MediaPlayer mediaPlayer = playersByName.get(name);
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			}
		}
		playersByName.clear();
		resources.pendingNames.clear();
	}

	@Override
	public final void setUpGame() {
		SoundPoolHolder holder = new SoundPoolHolder();
		synchronized (holder) {
			SoundPool soundPool = holder.soundPool;
			if (soundPool != null) {
				soundPool.release();
				holder.soundPool = null;
			}
		}
		// At most 3 sounds play at once on the music stream, and the listener gets the holder so
		// it can reach this pool when loads finish.
		holder.soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		holder.soundPool.setOnLoadCompleteListener(new SoundLoadListener(holder));
		this.gameView = new GameView(this, new GameClickListener(this, 0));
		GameLayout layout = new GameLayout(this);
		this.rootLayout = new FrameLayout(this);
		this.levelLabel = LabelFactory.createLabel(this);
		this.levelLabel.setTextSize(30);
		this.levelLabel.setTextColor(Color.WHITE);
		this.levelLabel.setGravity(Gravity.CENTER_HORIZONTAL);
		// INVISIBLE keeps the label's layout space while it is hidden.
		this.levelLabel.setVisibility(View.INVISIBLE);
		// setUpGame only works when the concrete activity is BombActivity; any other subclass
		// fails this cast with ClassCastException.
		BombActivity activity = (BombActivity) this;
		activity.rootLayout.addView(activity.gameView);
		activity.rootLayout.addView(activity.levelLabel);
		activity.levelLabel.bringToFront();
		layout.setCenter(activity.rootLayout);
		// prepare runs before the game listener attaches to the layout, and both run before the
		// layout becomes the content view.
		activity.prepare(true);
		final GameListener gameListener = activity.gameListener;
		if (gameListener != null) {
			gameListener.attach(layout);
		}
		setContentView(layout);
		final Intent intent = getIntent();
		// With no intent, or no extra under LEVEL_NAME_EXTRA, the game starts at level 1.
		final long level = (intent != null) ? intent.getLongExtra(LEVEL_NAME_EXTRA, 1L) : 1L;
		// Must run after gameView and levelLabel exist, because loadLevel uses both.
		this.loadLevel(level);
		GameEngineHolder.ensureEngine();
		GameEngineHolder.ensureEngine();
		this.levelStarter = new LevelStarter(this, 0);
		GameEngineHolder.engine.addListener(this.levelStarter);
		this.soundController = new GameSoundController(this, this.settings);
		GameEngineHolder.engine.addListener(this.soundController);
		GameEngineHolder.ensureEngine();
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		// keep the screen on while playing
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
	}

	/**
	 * The level must be at least 1, because index level - 1 is used directly on the level table,
	 * and levels past the end of the table reuse its last spec.
	 */
	public final void loadLevel(final long level) {
		this.levelLabel.setText(MessageFormat.format("{0} {1}", StringTable.get("level", "android-game"), level));
		if (GameEngineHolder.engine == null) {
			EngineFactory.create(this);
		}
		final int index = (int) (level - 1L);
		final ArrayList<LevelSpec> levelSpecs = LevelTable.levels;
		// Example: with 20 specs, level 25 gives index 24, which is at least 20, so spec 19 is
		// used.
		final LevelSpec levelSpec = levelSpecs.get((index >= levelSpecs.size()) ? (levelSpecs.size() - 1) : index);
		final LevelConfig levelConfig = new LevelConfig();
		levelConfig.id = level;
		levelConfig.name = String.valueOf(level);
		final int distinct = levelSpec.distinctColors;
		final int tileCount = levelSpec.tileCount;
		final int[] colors = new int[tileCount];
		final ArrayList<Integer> available = new ArrayList<Integer>(LevelTable.colors);
		// pick distinct random colors, then repeat them to fill the level
		for (int i = 0; i < distinct; ++i) {
			// Colors are drawn without replacement from a copy, so the shared table is untouched;
			// distinct must be at least 1 and no more than tileCount or the available colors.
			colors[i] = available.remove(LevelTable.random.nextInt(available.size()));
		}
		for (int i = distinct; i < tileCount; ++i) {
			// Example: distinct 3 and tileCount 8 give a b c a b c a b.
			colors[i] = colors[i % distinct];
		}
		// group equal colors, at most three per group
		final ArrayList<ColorCount> counts = new ArrayList<>();
		for (int i = 0; i < tileCount; ++i) {
			final int color = colors[i];
			final Iterator<ColorCount> iterator = counts.iterator();
			while (true) {
				if (iterator.hasNext()) {
					final ColorCount colorCount = iterator.next();
					// A color joins the first group of that color holding fewer than 3; otherwise
					// it opens a new group, so a,b,c,a,b,c,a,b becomes groups a3, b3, c2.
					if (colorCount.color == color && colorCount.count < 3) {
						++colorCount.count;
						break;
					} else {
						continue;
					}
				} else {
					final ColorCount newCount = new ColorCount();
					newCount.count = 1;
					newCount.color = color;
					counts.add(newCount);
					break;
				}
			}
		}
		Collections.shuffle(counts);
		// order the groups so that neighbouring groups differ in color where possible
		final ArrayList<ColorCount> ordered = new ArrayList<>();
		int position = 0;
		// The next group placed is the first one whose color differs from the last placed group,
		// and the scan restarts at 0 after each placement; if no group differs, position reaches
		// the size and the loop ends with those groups still in counts.
		while (!counts.isEmpty() && position < counts.size()) {
			final ColorCount candidate = counts.get(position);
			if (!ordered.isEmpty()) {
				final ColorCount last = ordered.get(ordered.size() - 1);
				if (candidate.color != last.color) {
					ordered.add(candidate);
					counts.remove(candidate);
					position = 0;
					continue;
				}
				++position;
				continue;
			}
			if (candidate != null) {
				ordered.add(candidate);
				counts.remove(candidate);
			}
			position = 0;
		}
		// Leftover groups that could not be placed stay first, and the ordered groups follow; with
		// [a3, a2], a3 is placed, a2 is left, and the result is [a2, a3].
		counts.addAll(ordered);
		final TileGrid grid = new TileGrid(15);
		for (final ColorCount colorCount : counts) {
			for (int m = 0; m < colorCount.count; ++m) {
				final Tile tile = new Tile();
				tile.color = colorCount.color;
				grid.tiles.add(tile);
			}
		}
		levelConfig.grid = grid;
		// Both limits grow with the tile count, so 8 tiles give 5200 and 8000.
		levelConfig.minDuration = tileCount * 650;
		levelConfig.maxDuration = tileCount * 1000;
		GameEngineHolder.engine.startLevel(levelConfig);
		final BoardState boardState = this.gameView.boardState;
		boardState.enabled = true;
		// The board is enabled and all seven layers are attached to the engine only after
		// startLevel, and the board updates last.
		final BoardStep[] steps = GameRenderer.getLayers();
		// GameRenderer.getLayers() must return at least 7 steps, or indexing throws.
		for (int stepIndex = 0; stepIndex < 7; ++stepIndex) {
			steps[stepIndex].attachEngine(GameEngineHolder.engine);
		}
		boardState.update();
	}
}
