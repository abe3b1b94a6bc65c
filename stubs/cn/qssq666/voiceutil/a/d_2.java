// Stand-in for VoiceUtil's encode type enum (obfuscated cn.qssq666.voiceutil.a.d_2).
package cn.qssq666.voiceutil.a;

public enum d_2 {
    MP3, AAC, WAV, WAV_TO_MP3, AMR
}
