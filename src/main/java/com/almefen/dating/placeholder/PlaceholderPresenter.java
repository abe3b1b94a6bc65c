package com.almefen.dating.placeholder;

import com.almefen.dating.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; serves as PlaceholderView's type argument.
 */
public interface PlaceholderPresenter extends BasePresenter {

}
