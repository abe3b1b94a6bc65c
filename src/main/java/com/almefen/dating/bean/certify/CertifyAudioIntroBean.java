/*
 * Immutable: the tip is fixed at construction, and it is null if null is passed.
 */
package com.almefen.dating.bean.certify;

/**
 * The audio intro row of the certifying form: the tip shown beside the record button.
 */
public class CertifyAudioIntroBean {
    private final String tip;

    public CertifyAudioIntroBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
