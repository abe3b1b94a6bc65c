package com.almefen.dating.placeholder;

import com.almefen.dating.base.BaseView;

/**
 * Adds nothing to BaseView beyond binding it to PlaceholderPresenter.
 */
public interface PlaceholderView extends BaseView<PlaceholderPresenter> {

}
