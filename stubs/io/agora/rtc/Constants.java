// Stand-in for Agora RTC (Constants): the values the app passes to RtcEngine.
package io.agora.rtc;

public class Constants {
    public static final int ERR_OK = 0;
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public enum AudioProfile {
        DEFAULT, MUSIC_HIGH_QUALITY_STEREO;

        public static int getValue(AudioProfile profile) {
            // The ordinal here, so MUSIC_HIGH_QUALITY_STEREO gives 1 where Agora gives 5, and
            // SHOWROOM gives 1 where Agora gives 4.
            return profile.ordinal();
        }
    }

    public enum AudioScenario {
        DEFAULT, SHOWROOM;

        public static int getValue(AudioScenario scenario) {
            return scenario.ordinal();
        }
    }
}
