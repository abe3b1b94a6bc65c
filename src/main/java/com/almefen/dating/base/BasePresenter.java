/*
 * The lifecycle calls a screen forwards to its presenter, one per stage.
 */
package com.almefen.dating.base;

/**
 * Presenter side of the MVP split: the screen that binds it forwards its lifecycle.
 */
public interface BasePresenter {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
