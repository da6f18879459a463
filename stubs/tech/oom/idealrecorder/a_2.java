// Stand-in for IdealRecorder (tech.oom.idealrecorder; no registry reached here serves it), under
// the short names the app calls: k() the singleton, l(context) init, s(path), r(config),
// q(max millis), u(interval millis), t(listener), v() start, w() stop. It records 16-bit PCM with
// android.media.AudioRecord on its own thread, hands each block to the listener on the main thread
// and writes a WAV file (header + samples) to the path, whatever the path's extension.
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private static final int HEADER_SIZE = 44;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private i config = new i(0, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long maxMillis = 6000;
    private long intervalMillis = 100;
    private b_2 listener;
    private volatile boolean recording;

    public static a_2 k() {
        return INSTANCE;
    }

    /** Init; AudioRecord needs no context, so nothing is kept. */
    public void l(Context context) {
    }

    /** Where the next recording is written. */
    public a_2 s(String path) {
        this.path = path;
        return this;
    }

    public a_2 r(i config) {
        this.config = config;
        return this;
    }

    /** Recording stops by itself after this long. */
    public a_2 q(long maxMillis) {
        this.maxMillis = maxMillis;
        return this;
    }

    /** Length of the blocks handed to the listener. */
    public a_2 u(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    public a_2 t(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Starts recording; false when a recording is already running. */
    public synchronized boolean v() {
        if (recording) {
            return false;
        }
        recording = true;
        final String target = path;
        final i cfg = config;
        final long max = maxMillis;
        final long interval = intervalMillis;
        final b_2 l = listener;
        new Thread(() -> record(target, cfg, max, interval, l), "a_2-recorder").start();
        return true;
    }

    /** Stops the running recording; the file is finished and the listener told. */
    public void w() {
        recording = false;
    }

    private void record(String target, i cfg, long max, long interval, b_2 l) {
        int channels = cfg.channel == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int blockShorts = (int) Math.max(channels, cfg.sampleRate * channels * interval / 1000);
        int minBytes = AudioRecord.getMinBufferSize(cfg.sampleRate, cfg.channel, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(cfg.source, cfg.sampleRate, cfg.channel, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(minBytes, blockShorts * 2));
        } catch (RuntimeException e) {
            fail(l, 1, e.toString());
            return;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            fail(l, 1, "AudioRecord not initialized");
            return;
        }
        long maxShorts = max * cfg.sampleRate * channels / 1000;
        long written = 0;
        String fileError = null;
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(target));
            out.write(new byte[HEADER_SIZE]);
        } catch (IOException | RuntimeException e) {
            fileError = e.toString();
        }
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            audioRecord.release();
            close(out);
            fail(l, 2, e.toString());
            return;
        }
        main.post(() -> { if (l != null) l.g(); });
        short[] buffer = new short[blockShorts];
        while (recording && written < maxShorts) {
            int count = audioRecord.read(buffer, 0, (int) Math.min(blockShorts, maxShorts - written));
            if (count < 0) {
                fileError = fileError == null ? "read error " + count : fileError;
                break;
            }
            if (count == 0) {
                continue;
            }
            if (out != null && fileError == null) {
                try {
                    byte[] bytes = new byte[count * 2];
                    for (int n = 0; n < count; n++) {
                        bytes[2 * n] = (byte) buffer[n];
                        bytes[2 * n + 1] = (byte) (buffer[n] >> 8);
                    }
                    out.write(bytes);
                } catch (IOException e) {
                    fileError = e.toString();
                }
            }
            written += count;
            final short[] block = java.util.Arrays.copyOf(buffer, count);
            final int volume = volumeOf(block);
            main.post(() -> {
                if (l != null) {
                    l.c(block, count);
                    l.i(volume);
                }
            });
        }
        try {
            audioRecord.stop();
        } catch (IllegalStateException ignored) {
        }
        audioRecord.release();
        close(out);
        if (fileError == null) {
            try (RandomAccessFile file = new RandomAccessFile(target, "rw")) {
                file.seek(0);
                file.write(wavHeader(written * 2, cfg.sampleRate, channels));
            } catch (IOException e) {
                fileError = e.toString();
            }
        }
        recording = false;
        final String error = fileError;
        main.post(() -> {
            if (l == null) return;
            if (error == null) l.a(target); else l.b(error);
            l.h();
        });
    }

    private void fail(b_2 l, int code, String message) {
        recording = false;
        main.post(() -> { if (l != null) l.e(code, message); });
    }

    private static void close(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** dB of the block's mean square, 0 for silence. */
    private static int volumeOf(short[] block) {
        double sum = 0;
        for (short s : block) sum += (double) s * s;
        double mean = block.length == 0 ? 0 : sum / block.length;
        return mean < 1 ? 0 : (int) (10 * Math.log10(mean));
    }

    /** The 44-byte header of a 16-bit PCM WAV file. */
    static byte[] wavHeader(long dataBytes, int sampleRate, int channels) {
        int byteRate = sampleRate * channels * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(HEADER_SIZE).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(byteRate).putShort((short) (channels * 2)).putShort((short) 16);
        b.put("data".getBytes()).putInt((int) dataBytes);
        return b.array();
    }

    /** Recording settings: audio source, sample rate, channel mask, encoding (16-bit PCM is used). */
    public static class i {
        final int source;
        final int sampleRate;
        final int channel;

        public i(int source, int sampleRate, int channel, int encoding) {
            this.source = source;
            this.sampleRate = sampleRate;
            this.channel = channel;
        }
    }
}
