/*
 * One presenter action, which reloads the rank data and takes no arguments.
 */
package com.almefen.dating.rank2;

import com.almefen.dating.base.BasePresenter;

public interface RankPresenter extends BasePresenter{

    void refreshRank();
}
