/*
 * Plays audio files through one shared static MediaPlayer and measures their length with the same
 * player. Both prepareDuration and play reset that player first, so either call stops whatever it
 * was playing. stop releases the player, and the next call builds a new one.
 */
package app.upload;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {


    /**
     * 音频播放Player
     */
    private static MediaPlayer player;

    public static synchronized int prepareDuration(String audio) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            player.reset();
            player.setDataSource(audio);
            player.prepare();
        } catch (IOException ignored) {
        }
        // 注意  状态不对的时候执行getDuration() 容易出现异常
        return player.getDuration();
    }


    /**
     * Resets the player after a playback error. Returning false makes MediaPlayer also call the
     * completion listener.
     */
    private static boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        player.reset();
        return false;
    }

    public static void play(String path, MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
        } else {
            player.reset();
        }

        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(listener);
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception ignored) {
            player.reset();
            if (listener != null) {
                listener.onCompletion(player);
            }
        }
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

}
