/*
 * Plays sounds and vibrates in response to engine events, with both controlled by shared
 * preferences. The constructor loads each sound resource into SoundResources. Playback then looks
 * up that resource's MediaPlayer and records whether it is paused. While the engine is in START,
 * scheduleBackgroundMusic plays the game sound and schedules a MusicRepeatTask on the shared
 * timer, with shorter delays near the end.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.dorlavia.bomb.engine.Engine;
import com.dorlavia.bomb.free.R;
import com.dorlavia.game.engine.AbstractEngine;

public final class GameSoundController extends EngineEventListener {
  public final SharedPreferences preferences;
  public final SoundResources sounds;
  public final Vibrator vibrator;

  public GameSoundController(BaseGameActivity activity, SharedPreferences preferences) {
    this.preferences = preferences;
    this.sounds = new SoundResources(activity);
    this.sounds.load(R.raw.game);
    this.sounds.load(R.raw.win);
    this.sounds.load(R.raw.win);
    this.sounds.load(R.raw.lose);
    this.sounds.load(R.raw.cut);
    this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
  }

  @Override
  public final void onEngineStarted(Engine engine) {
    // The preference defaults to true, so music is on unless it has been turned off.
    if (preferences.getBoolean("sound.activation.default", true)) {
      this.scheduleBackgroundMusic(engine);
    }
    // Pauses any end-of-game sound that is still playing when a new game starts.
    pauseSound(R.raw.win);
    pauseSound(R.raw.win);
    pauseSound(R.raw.lose);
  }

  @Override
  public final void onEngineEnded(AbstractEngine engine, boolean won) {
    if (won) playSound(R.raw.win);
    else playSound(R.raw.win);
  }

  @Override
  public final void onEngineLost(Engine engine) {
    this.playSound(R.raw.lose);
    // Vibration is on by default and is skipped when no vibrator service was returned.
    if (preferences.getBoolean("vibrator", true) && this.vibrator != null) {
      try {
        this.vibrator.vibrate(200L);
      } catch (NullPointerException npe) {
        npe.printStackTrace();
      }
    }
  }

  @Override
  public final void onBombCut(Engine engine) {
    playSound(R.raw.cut);
  }

  public final void scheduleBackgroundMusic(Engine engine) {
    // When the engine is not in START, the method returns before playing anything or scheduling a
    // task.
    if (!engine.hasState(AbstractEngine.DefaultState.START)) return;
    this.playSound(R.raw.game);
    // The tick gets faster as the remaining time drops below four seconds
    long delay = 1000L;
    // Below four seconds the delay scales with the remaining time. For example, 2000 ms left gives
    // 2000/4000*950+50 = 525 ms, and 0 ms left gives 50 ms.
    if (engine.getRemainingTime() < 4000L) {
      delay = ((long) ((float) engine.getRemainingTime() / 4000.0F * 950.0F) + 50L);
    }
    GameEngineHolder.timer.schedule(
        new MusicRepeatTask(this, engine), delay);
  }

  public final void playSound(int soundResId) {
    // Stays silent when sound is off. SoundResources.enabled is a second gate.
    if (!preferences.getBoolean("sound.activation.default", true)) return;
    if (sounds.enabled) {
      // A null player means the resource was never loaded; this is logged rather than thrown.
      MediaPlayer player = sounds.players.get(soundResId);
      if (player == null) {
        String message = "Pool is empty for resource " + soundResId;
        Log.e(SoundResources.TAG, message);
      } else {
        player.setLooping(false);
        SparseBooleanArray pausedStates = sounds.pausedStates;
        // Rewinds so each call plays from the start, even if the player was paused partway
        // through.
        player.seekTo(0);
        player.start();
        pausedStates.put(soundResId, false);
      }
    }
  }

  public final void pauseSound(int soundResId) {
    // Unlike playSound, this does not check the sound preference.
    if (sounds.enabled) {
      MediaPlayer player = sounds.players.get(soundResId);
      if (player == null) {
        String message = "Pool is empty for resource " + soundResId;
        Log.e(SoundResources.TAG, message);
      } else if (player.isPlaying()) {
        player.pause();
        sounds.pausedStates.put(soundResId, true);
      }
    }
  }
}
