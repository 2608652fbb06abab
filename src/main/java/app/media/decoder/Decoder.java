package app.media.decoder;

import com.google.android.exoplayer2.decoder.DecoderException;

   public interface Decoder<I, O, E extends DecoderException> {

        /**
         * Dequeues the next input buffer to be filled.
         *
         * @throws E If a decoder error has occurred.
         */
        I dequeueInputBuffer() throws E;

        /**
         * Queues an input buffer for decoding.
         *
         * @param inputBuffer The input buffer to decode.
         * @throws E If a decoder error has occurred.
         */
        void queueInputBuffer(I inputBuffer) throws E;

        /**
         * Dequeues the next decoded output buffer.
         *
         * @throws E If a decoder error has occurred.
         */
        O dequeueOutputBuffer() throws E;

        /**
         * Flushes the decoder.
         */
        void flush();

        /**
         * Releases the decoder.
         */
        void release();
    }
