/*
 * Static wrappers over the system AudioManager, which is fetched again from the app context on
 * each call. Two methods read the current output route, and a start/stop pair turns the Bluetooth
 * SCO voice link on and off.
 */
package com.almefen.dating.util;

import android.content.Context;
import android.media.AudioManager;

import com.quararen.ut.AppContextHolder;

/**
 * Where sound goes: wired headset, Bluetooth, and the Bluetooth SCO link for voice.
 */
public class AudioRouteHelper {

    private static AudioManager audio() {
        return (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean isWiredHeadsetOn() {
        return audio().isWiredHeadsetOn();
    }

    public static boolean isBluetoothA2dpOn() {
        return audio().isBluetoothA2dpOn();
    }

    public static void startBluetoothSco() {
        AudioManager audioManager = audio();
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
    }

    public static void stopBluetoothSco() {
        AudioManager audioManager = audio();
        // Stopping reverses the order used in startBluetoothSco: routing is switched off before
        // the link itself is stopped.
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
    }
}
