// Stand-in for VoiceUtil's recorder/encoder (obfuscated cn.qssq666.voiceutil.a.g_2): records the microphone into a WAV file.
package cn.qssq666.voiceutil.a;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.LockSupport;

public class g_2 {
    private static final int RATE = 16000;
    private final String suffix;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean recording;
    private File file;
    private long startMs;
    private long stopMs;
    private int maxMillis;
    private a_2 finished;

    g_2(String suffix) {
        this.suffix = suffix;
    }

    /** Called on the main thread once the file is complete. */
    public interface a_2 {
        void a();
    }

    /** Called on the main thread with the milliseconds recorded so far. */
    public interface b_2 {
        void a(int millis);
    }

    /** Starts recording into a new file; throws when the microphone cannot be opened. */
    public void a(b_2 progress) throws IOException {
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IOException("microphone unavailable");
        }
        File out = File.createTempFile("voice", suffix);
        RandomAccessFile raf = new RandomAccessFile(out, "rw");
        raf.write(new byte[44]);
        file = out;
        startMs = SystemClock.elapsedRealtime();
        recording = true;
        record.startRecording();
        new Thread(() -> {
            byte[] buf = new byte[size];
            long lastReport = 0;
            try {
                do { // a recording stopped at once still holds the buffer the microphone had filled
                    int n = record.read(buf, 0, buf.length);
                    if (n > 0) raf.write(buf, 0, n);
                    // a device's read waits while the microphone fills the buffer; the host's returns at once
                    LockSupport.parkNanos(Math.max(n, 0) * 1000000000L / (RATE * 2));
                    long elapsed = SystemClock.elapsedRealtime() - startMs;
                    if (maxMillis > 0 && elapsed >= maxMillis) stopRecord();
                    if (progress != null && elapsed - lastReport >= 100) {
                        lastReport = elapsed;
                        main.post(() -> progress.a((int) elapsed));
                    }
                } while (recording);
                writeHeader(raf);
                raf.close();
            } catch (IOException ignored) {
                // The file keeps what was written.
            } finally {
                record.stop();
                record.release();
            }
            main.post(() -> {
                if (finished != null) finished.a();
            });
        }).start();
    }

    public void b(a_2 callback) {
        finished = callback;
    }

    /** isRecording */
    public boolean c() {
        return recording;
    }

    /** The longest recording in milliseconds; 0 for no limit. */
    public void d(int maxMillis) {
        this.maxMillis = maxMillis;
    }

    /** The file of the last recording. */
    public File e() {
        return file;
    }

    /** Length of the last recording in whole seconds. */
    public int f() {
        return (int) (((recording ? SystemClock.elapsedRealtime() : stopMs) - startMs) / 1000);
    }

    public void stopRecord() {
        if (recording) {
            stopMs = SystemClock.elapsedRealtime();
            recording = false;
        }
    }

    private static void writeHeader(RandomAccessFile raf) throws IOException {
        int data = (int) raf.length() - 44;
        raf.seek(0);
        raf.writeBytes("RIFF");
        raf.writeInt(Integer.reverseBytes(36 + data));
        raf.writeBytes("WAVEfmt ");
        raf.writeInt(Integer.reverseBytes(16));
        raf.writeShort(Short.reverseBytes((short) 1));
        raf.writeShort(Short.reverseBytes((short) 1));
        raf.writeInt(Integer.reverseBytes(RATE));
        raf.writeInt(Integer.reverseBytes(RATE * 2));
        raf.writeShort(Short.reverseBytes((short) 2));
        raf.writeShort(Short.reverseBytes((short) 16));
        raf.writeBytes("data");
        raf.writeInt(Integer.reverseBytes(data));
    }
}
