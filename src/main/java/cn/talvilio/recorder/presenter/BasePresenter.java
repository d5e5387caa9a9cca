/*
 * Base contract for presenters, with a single start() entry point.
 */
package cn.talvilio.recorder.presenter;

public interface BasePresenter {

    /**
     * 启动 presenter
     */
    void start();

}
