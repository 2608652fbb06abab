/*
 * Pairs a platform MediaCodec.CryptoInfo with public fields for its mode, subsample count, clear
 * and encrypted sizes, key, IV, size and offset. It also adds a pattern holder that exists only on
 * API 24 and newer. Callers read and write these fields directly, and nothing here copies them
 * into the CryptoInfo.
 */
package app.media.decoder;

import android.media.MediaCodec;

import com.google.android.exoplayer2.util.Util;

/** 持有 {@link MediaCodec.CryptoInfo}及其他帮助类。 */
public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public int mode;
    public int subSampleCount;
    public int[] encryptedSizes;
    public byte[] iv;
    public int[] clearSizes;
    public byte[] key;
    public int size;
    public int offset;

    public final PatternHolder patternHolder;

    public CryptoInfoHolder() {
        cryptoInfo = new MediaCodec.CryptoInfo();
        // the pattern holder is only created on API 24 and above
        patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(cryptoInfo) : null;
    }

    /**
     * Shares the outer CryptoInfo and gives it a reusable Pattern that starts with zero encrypted
     * and zero skipped blocks.
     */
    public static final class PatternHolder {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            super();
            this.cryptoInfo = cryptoInfo;
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }
    }
}
