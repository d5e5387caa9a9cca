package com.melretia.onlinelibrary.Utils;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.melretia.onlinelibrary.Entities.MsgEntity;
import com.melretia.onlinelibrary.MessageInterface;

import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class MessageUtil {
    public static void getMessageCount(LifecycleOwner owner, MessageInterface messageInterface) {
        RxHttp.postEncryptJson("api/customer/getNoReadCount")
                .asEncryptResponse(MsgEntity.class)
                .to(RxLife.to(owner))
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity msgEntity) throws Throwable {


                        if (messageInterface != null) {
                            messageInterface.MsgCount(Integer.parseInt(msgEntity.getMsgCount()));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }
}
