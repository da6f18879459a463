// Stand-in for IdealRecorder's status listener (tech.oom.idealrecorder; no registry reached here
// serves it), under the short names the app calls. a_2 calls these on the main thread.
package tech.oom.idealrecorder;

public abstract class b_2 {
    /** Recording has started. */
    public abstract void g();

    /** The file is written; the argument is its path. */
    public abstract void a(String path);

    /** A block of 16-bit samples: data[0..count) are new. */
    public abstract void c(short[] data, int count);

    /** The file could not be written; the argument says why. */
    public abstract void b(String message);

    /** Recording has stopped (after a() or b()). */
    public abstract void h();

    /** Recording could not start or broke off. */
    public abstract void e(int error, String message);

    /** Loudness of the last block, in dB. */
    public abstract void i(int volume);
}
