/*
 * Declares a no-argument, void presenter request for the discover categories.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BasePresenter;

public interface DiscoverCategoryPresenter extends BasePresenter {
    void getDiscoverCategories();
}
