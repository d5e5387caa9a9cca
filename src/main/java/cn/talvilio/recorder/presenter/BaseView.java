/*
 * Generic view contract, typed by its presenter, that also receives network errors as ErrorMessage
 * objects.
 */
package cn.talvilio.recorder.presenter;

import com.arch.demo.network_api.errorhandler.ErrorMessage;

public interface BaseView<T> {

    /**
     * 设置 presenter
     */
    void setPresenter(T presenter);

    void setErrorMessage(ErrorMessage body);

}
