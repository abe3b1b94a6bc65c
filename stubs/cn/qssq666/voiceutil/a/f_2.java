// Stand-in for VoiceUtil's encoder factory (obfuscated cn.qssq666.voiceutil.a.f_2); every encoder writes 16-bit mono WAV data.
package cn.qssq666.voiceutil.a;

public final class f_2 {
    /** AAC */
    public static g_2 a() {
        return new g_2(".aac");
    }

    /** AMR */
    public static g_2 b() {
        return new g_2(".amr");
    }

    /** MP3 */
    public static g_2 c() {
        return new g_2(".mp3");
    }

    /** WAV */
    public static g_2 d() {
        return new g_2(".wav");
    }

    /** WAV, then MP3 */
    public static g_2 e() {
        return new g_2(".mp3");
    }
}
