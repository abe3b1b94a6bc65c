/*
 * Loads the details of one certification by its int id and submits a filled form for an id of the
 * same kind; the submit result is untyped.
 */
package com.almefen.dating.certify2;

import com.ralnonor.base.bean.CertifyDetailBean;
import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;

public interface CertifyModel extends BaseModelInterface {

    /**
     * Takes the same int id that submitCertify takes as its first parameter.
     */
    void loadCertifyDetail(int certifyId, BaseDataHandler<CertifyDetailBean, ?> handler);

    /**
     * The result is typed only as Object.
     */
    void submitCertify(int certifyId, String gameId, int gameLevel, String gameCover, String avatar, String intro, String voice, int voiceLength, BaseDataHandler<Object, ?> handler);
}
