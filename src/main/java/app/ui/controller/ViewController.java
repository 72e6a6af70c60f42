package app.ui.controller;

/**
 * The host a BaseFragment calls back once its view is set up.
 */
public interface ViewController {
    default void onViewReady() {
    }
}
