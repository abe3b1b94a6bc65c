package com.almefen.dating.enumeration;

/**
 *  Divided into, the state of the recording button, the status of the reset button,
 *  the status of the play button, the status of the stop button.
 */
public enum ERecordViewState {

    /**
     * Record button recording state, other minutes buttons are disabled status.
     */
    RECORD_STATE_RECORDING,

    /**
     * RECORDING has ordinal 0; FREE through PAUSE take ordinals 1 to 4, with no codes attached.
     */
    RECORD_STATE_FREE,

    RECORD_STATE_FINISH,

    RECORD_STATE_PLAYING,

    RECORD_STATE_PAUSE,

    ;
}
