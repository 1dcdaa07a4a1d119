/*
 * Builds MediaCodec crypto patterns from encrypted and skipped block counts; initialize does
 * nothing.
 */
package unnamed;

import android.media.MediaCodec;

public abstract class CryptoPatternFactory {
  public static void initialize() {}

  public static MediaCodec.CryptoInfo.Pattern createPattern(int encryptedBlocks, int skippedBlocks) {
    return new MediaCodec.CryptoInfo.Pattern(encryptedBlocks, skippedBlocks);
  }
}
