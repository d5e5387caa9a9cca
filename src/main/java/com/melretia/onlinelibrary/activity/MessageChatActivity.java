/*
 * Shows a paginated customer-service chat in a RecyclerView and keeps it current by polling.
 * Server records are turned into typed list items by a multi-binder adapter. A main-looper Handler
 * runs the polling loop: each tick reloads page 1 or only asks for the unread count, depending on
 * refreshState. It re-arms every 10 seconds and queues a status check 2 seconds later that can
 * stop the loop. Typed text, suggested answers and uploaded images or video all go out through
 * sendData, whose callbacks schedule the next tick. Scrolling to the top loads older pages and
 * places them before the current items; refreshState, page and isLoadMore are shared by the scroll
 * listener, the handler and the network callbacks.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.daldero.library.net.entity.base.ApiEncryptPageResponse;
import com.daldero.library.net.entity.base.PageInfo;
import com.melretia.onlinelibrary.Entities.ArtificialEntity;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.Entities.ChatEntity;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.Entities.MsgEntity;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.Entities.VideoFileEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.LogUtils;
import com.melretia.onlinelibrary.Utils.PageUtil;
import com.melretia.onlinelibrary.Utils.SoftKeyBoardUtils;
import com.melretia.onlinelibrary.Utils.StringUtils;
import com.melretia.onlinelibrary.Utils.ToastMyUtils;
import com.melretia.onlinelibrary.Utils.ToastUtils;
import com.melretia.onlinelibrary.binders.AutoItemBinder;
import com.melretia.onlinelibrary.binders.CommonItemBinder;
import com.melretia.onlinelibrary.binders.DefaultItemBinder;
import com.melretia.onlinelibrary.binders.RobotItemBinder;
import com.melretia.onlinelibrary.binders.SearchItemBinder;
import com.melretia.onlinelibrary.binders.ServerItemBinder;
import com.melretia.onlinelibrary.binders.ServerPhotoItemBinder;
import com.melretia.onlinelibrary.binders.ServerVideoItemBinder;
import com.melretia.onlinelibrary.binders.StateItemBinder;
import com.melretia.onlinelibrary.binders.UserItemBinder;
import com.melretia.onlinelibrary.binders.UserPhotoItemBinder;
import com.melretia.onlinelibrary.binders.UserVideoItemBinder;
import com.melretia.onlinelibrary.dialog.SelectDialog;
import com.melretia.onlinelibrary.glide.GlideEngine;
import com.melretia.onlinelibrary.view.TitleBarChatView;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

//消息聊天界面
public class MessageChatActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener, View.OnClickListener {
    private TitleBarChatView titleBarChatView;
    private RecyclerView chatList;
    private TextView btnSend;
    private EditText etContent;
    /**
     * New-message notice. showMegAlter shows it when the unread count is positive while
     * refreshState is 2. It is hidden when tapped, or when the user scrolls down onto the last
     * item while it is showing.
     */
    private TextView moreMsg;

    /**
     * Opens the chat with only an avatar URL, so initData starts polling without sending anything
     * first.
     */
    public static void actionStart(Activity activity, String avatarUrl) {
        Intent intent = new Intent(activity, MessageChatActivity.class);
        intent.putExtra("user_avatar_url", avatarUrl);
        activity.startActivity(intent);
    }

    /**
     * Opens the chat with text that initData sends at once as a type-5 message, before any list is
     * loaded. The extra keys must match the ones initData reads.
     */
    public static void actionStartFeedBack(Activity activity, String content, String avatarUrl) {
        Intent intent = new Intent(activity, MessageChatActivity.class);
        intent.putExtra("message_feedback_content", content);
        intent.putExtra("user_avatar_url", avatarUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    private ImageView iv_select;

    /**
     * Mixed-type list adapter. Each entity class placed in its data is registered in initView with
     * a binder that draws it and a differ that setDiffNewData uses to compare old and new lists.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();

    private int refreshState = 0;//默认下拉，1是更新，2是获取消息
    /**
     * Last vertical delta seen by onScrolled. A positive value means the last movement went toward
     * the end of the list, and the scroll-state logic uses it to tell that the bottom was reached
     * by scrolling down.
     */
    private int scrollStateY = 0;
    /**
     * Page last asked for; 1 holds the newest records. The scroll listener advances it at the top
     * of the list, getChats' error handler rolls it back, and page-1 reloads reset it.
     */
    protected int page = 1;
    /**
     * Recomputed by PageUtil.isMore from each successful getChats response. It stays false until
     * the first response arrives, so reaching the top before then only shows the no-more notice.
     */
    protected boolean isLoadMore= false;

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Removes every pending tick, status check and delayed runnable, so none of them touches
        // views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the main looper. Messages sent from the picker's worker thread are handled here,
     * where the adapter and views are touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DO_TIMING_REFRESH_LIST) {//定时刷新
                // Clears any queued tick before re-arming below, so only one tick stays pending.
                handler.removeMessages(DO_TIMING_REFRESH_LIST);
                // States 0 and 1 reload page 1, and dealChats then replaces the whole list and
                // scrolls to the bottom. State 2 is set when the reader is at the top or far from
                // the bottom, and it only polls the unread count so the reader's place is left
                // alone.
                if (refreshState == 1 || refreshState == 0) {
                    page = 1;
                    getChats(page);
                    LogUtils.i("current state:" + refreshState + " 1");
                } else if (refreshState == 2) {
                    LogUtils.i("current state:" + refreshState + " 2");
                    getMessageCount();
                }
                // Re-arms the 10-second poll and queues a status check 2 seconds later. That check
                // cancels the queued tick unless the server reports isArtificial as 1, so polling
                // goes on by itself only in that case.
                handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 10 * 1000);
                handler.sendEmptyMessageDelayed(DO_CHECK_RESULT, 2000);
            } else if (msg.what == DO_DEAL_PHOTO) {
                // Works on a copy of the current items and hands the finished copy to
                // setDiffNewData. The adapter's own list is not edited in place.
                List<Object> dataArr = new ArrayList<>(adapter.getData());
                String path = (String) msg.obj;
                // arg1 0 means obj holds one or more image paths joined by '&'; any other value
                // means a single video path. For example, "a.png&b.png" becomes two local photo
                // items with ids 0 and 1.
                if (msg.arg1 == 0) {
                    LogUtils.i("current imagePath:" + path);
                    List<String> collection = null;
                    if (path.contains("&")) {
                        collection = Arrays.asList(path.split("&"));
                    } else {
                        collection = new ArrayList<>();
                        collection.add(path);
                    }

                    addPhotoEntity(collection, dataArr);
                } else {
                    // The local video gets id 0 and the text "local" in the time position, like
                    // local photos. It stays until the next page-1 reload replaces the list with
                    // server records.
                    dataArr.add(new UserChatVideoEntity(0, path, "local",userAvartar));
                }

                adapter.setDiffNewData(dataArr);
                listScrollBottom();
            } else if (msg.what == DO_CHECK_RESULT) {
                checkState();
            }
        }
    };
    /**
     * Avatar URL from the launching intent, passed to every user-side item. It stays null if the
     * extra is missing or empty.
     */
    private String userAvartar;

    /**
     * Appends one local photo item per path, using the loop index as id, so a batch of three gets
     * ids 0, 1 and 2.
     */
    private void addPhotoEntity(List<String> collection, List<Object> dataArr) {
        for (int i = 0; i < collection.size(); i++) {
            String imagePath = collection.get(i);
            dataArr.add(new UserChatPhotoEntity(i, imagePath, "local",userAvartar));
        }
    }

    /**
     * The item count is read when the runnable runs, 200 ms after posting. Items applied by a diff
     * or a new list in the meantime are therefore included.
     */
    private void listScrollBottom() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatList.scrollToPosition(adapter.getItemCount() - 1);
            }
        }, 200);
    }

    @Override
    protected void initView() {
        titleBarChatView = findViewById(R.id.title_bar);
        iv_select = findViewById(R.id.iv_select);
        chatList = findViewById(R.id.rlv_chat_list);
        btnSend = findViewById(R.id.btn_send);
        etContent = findViewById(R.id.et_content);
        moreMsg = findViewById(R.id.tv_new_msg);
        iv_select.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        moreMsg.setOnClickListener(this);
        // Back in the title bar closes the keyboard and then finishes, through onBack.
        titleBarChatView.setTitleBarClickListener(new TitleBarChatView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                onBack();
            }

            @Override
            public void rightClick() {
            }
        });

        // Every entity class built by dealChats, dealHistoryChats or the local media messages is
        // registered here. Callbacks from the suggestion, search, auto-answer and robot binders
        // lead back into sendData.
        adapter.addItemBinder(StateChatEntity.class, new StateItemBinder(), new StateItemBinder.Differ());
        adapter.addItemBinder(DefaultChatEntity.class, new DefaultItemBinder(new DefaultItemBinder.ZingCallback() {
            @Override
            public void onZing() {
                BrowserXingActivity.actionStart(MessageChatActivity.this, "http://help.example/customer.html", "联系微信客服");
            }
        }), new DefaultItemBinder.Differ());
        adapter.addItemBinder(CommonAnswerEntity.class, new CommonItemBinder(new CommonItemBinder.TvItemClick() {
            @Override
            public void onTvClick(String content) {
                // Tapping a suggested question sends its text as a type-1 message.
                sendData(1, content);
            }
        }), new CommonItemBinder.Differ());
        adapter.addItemBinder(SearchAnswerEntity.class, new SearchItemBinder(new SearchItemBinder.TvItemClick() {
            @Override
            public void onTvClick(String content) {
                sendData(1, content);
            }

            @Override
            public void onServer() {
                // Asking for a human agent sends a fixed text as type 2, the same type used for
                // typed messages.
                sendData(2, "人工服务");
            }
        }), new SearchItemBinder.Differ());
        adapter.addItemBinder(AutoAnswerEntity.class, new AutoItemBinder(autoCallback), new AutoItemBinder.Differ());

        adapter.addItemBinder(UserRequestEntity.class, new UserItemBinder(), new UserItemBinder.Differ());
        adapter.addItemBinder(RobotUnknowAnswerEntity.class, new RobotItemBinder(humenServer), new RobotItemBinder.Differ());
        adapter.addItemBinder(UserChatPhotoEntity.class, new UserPhotoItemBinder(this), new UserPhotoItemBinder.Differ());
        adapter.addItemBinder(ServerChatPhotoEntity.class, new ServerPhotoItemBinder(this), new ServerPhotoItemBinder.Differ());
        adapter.addItemBinder(UserChatVideoEntity.class, new UserVideoItemBinder(this), new UserVideoItemBinder.Differ());
        adapter.addItemBinder(ServerChatVideoEntity.class, new ServerVideoItemBinder(this), new ServerVideoItemBinder.Differ());

        adapter.addItemBinder(ServerAnswerEntity.class, new ServerItemBinder(), new ServerItemBinder.Differ());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(linearLayoutManager);
        chatList.setAdapter(adapter);
        // This listener is the main writer of refreshState, which decides what each poll tick
        // does.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollStateY = dy;
                // A negative dy means the user is dragging toward older messages, so the keyboard
                // is closed to make room.
                if (dy < 0) {
                    SoftKeyBoardUtils.closeKeybord(etContent, mActivity);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.i("current change newState:" + newState);
                // findLastVisibleItemPosition gives the adapter index of the last visible row.
                // itemCount minus that index equals 1 exactly when the last item is on screen; for
                // example, 30 items with index 29 visible gives 1.
                int lastItemCount = linearLayoutManager.findLastVisibleItemPosition();
                int itemCount = linearLayoutManager.getItemCount();
                LogUtils.i("current check:" + (itemCount - lastItemCount == 1) + "\t" + (newState == 0) + " \t" + (scrollStateY > 0));
                //下拉分页
                if (!chatList.canScrollVertically(-1) && newState == 0) {
                    // At the top and idle, polling switches to count-only, so a page-1 reload
                    // cannot replace the older pages about to be loaded. The return skips the
                    // bottom checks below.
                    refreshState = 2;
                    if(isLoadMore){
                        // page is advanced before the request goes out. getChats' error handler
                        // undoes this only while page still equals the index it requested.
                        page++;
                        getChats(page);
                    }else{
                    ToastMyUtils.showShortToast(MessageChatActivity.this, "没有更多记录");
                    }
                    return;
                }
                // More than 6 rows below the last visible one means the reader is far from the
                // bottom, so ticks only poll the unread count. For example, 40 items with index 30
                // visible gives a gap of 10.
                if (lastItemCount < itemCount && itemCount - lastItemCount > 6) {
                    LogUtils.i("current to getmessage");
                    refreshState = 2;
                } else if (itemCount - lastItemCount == 1 && newState == 0 && scrollStateY > 0 && moreMsg.getVisibility() == View.VISIBLE) {
                    refreshState = 1;
                    LogUtils.i("current to refresh now" + (itemCount - lastItemCount));
                    if (moreMsg.getVisibility() == View.VISIBLE) {
                        LogUtils.i("current msg gone");
                        moreMsg.setVisibility(View.GONE);
                    }
                    handler.removeMessages(DO_TIMING_REFRESH_LIST);
                    handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100);
                } else {
                    LogUtils.i("current to refresh");
                    // Any other position, 6 or fewer rows from the bottom, goes back to full
                    // reloads on the next regular tick.
                    refreshState = 1;
                }
            }
        });

        // When the keyboard opens, the list scrolls to its last item again after the layout
        // resizes.
        SoftKeyBoardUtils.setListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.i("current keyBoardShow");
                listScrollBottom();
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.i("current keyBoardHide");
            }
        });
    }

    /**
     * The three Handler message codes: the poll tick, a local media preview to add, and the
     * getIsArtificial status check.
     */
    private final int DO_TIMING_REFRESH_LIST = 0, DO_DEAL_PHOTO = 1, DO_CHECK_RESULT = 2;
    /**
     * Used by unknown-question robot replies: sends the fixed type-2 request and queues a tick 5
     * seconds out. The send's own callback also removes queued ticks before adding one at 100 ms,
     * so whichever of the two runs last decides the timing.
     */
    private RobotItemBinder.HumenServer humenServer = new RobotItemBinder.HumenServer() {
        @Override
        public void openHumenserver() {
            sendData(2, "人工服务");
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 5000);
        }
    };
    private AutoItemBinder.AutoCallback autoCallback = new AutoItemBinder.AutoCallback() {
        @Override
        public void humenServer() {
            sendData(2, "人工服务");
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 5000);
        }

        @Override
        public void resolved(String appProblemReplyId) {
            ToastUtils.toast("感谢您的反馈！", MessageChatActivity.this);
            modifyState(3, appProblemReplyId);
        }
    };

    /**
     * Closes the keyboard before finishing the screen.
     */
    private void onBack() {
        SoftKeyBoardUtils.closeKeybord(etContent, this);
        finish();
    }

    @Override
    protected void initData() {
        String message = getIntent().getStringExtra("message_feedback_content");
        String avartar = getIntent().getStringExtra("user_avatar_url");
        // The avatar is stored before the first load or send, so every user item built from later
        // responses carries it.
        if (!TextUtils.isEmpty(avartar)) {
            userAvartar = avartar;
        }
        // With no feedback text, the first page-1 load is queued in 100 ms. With text, it is sent
        // as type 5, and both outcomes of that send queue the first load.
        if (TextUtils.isEmpty(message)) {
            page = 1;
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100);
        } else {
            sendData(5, message);
        }
    }

    /**
     * Fetches the unread count. The notice appears only if the parsed count is positive and
     * refreshState is still 2 when the answer arrives, since the user may have scrolled back to
     * the bottom meanwhile. Errors are ignored.
     */
    private void getMessageCount() {
        RxHttp.postEncryptJson("api/customer/getNoReadCount")
                .asEncryptResponse(MsgEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity cbEntity) throws Throwable {
                        // getMsgCount is text and is turned into a number with Integer.parseInt
                        // below.
                        LogUtils.i("current msg:" + cbEntity.getMsgCount() + " state:" + refreshState);
                        if (Integer.parseInt(cbEntity.getMsgCount()) > 0 && refreshState == 2) {
                            showMegAlter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Posted through the main-looper handler with a 100 ms delay, so the visibility change runs on
     * the main thread whatever thread delivered the count.
     */
    private void showMegAlter() {
        LogUtils.i("current msg show");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moreMsg.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * Requests one page of records, where page 1 holds the newest. Page 1 goes to dealChats and
     * later pages go to dealHistoryChats.
     */
    private void getChats(int pageIndex) {
        RxHttp.postEncryptJson("api/customer/getUserChatList")
                .add("page", pageIndex)
                .asEncryptPageResponse(ChatEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<ApiEncryptPageResponse<ChatEntity>>() {
                           @Override
                    public void accept(ApiEncryptPageResponse<ChatEntity> cbEntity) throws Throwable {
                    LogUtils.i("current chats:" + cbEntity.getEncryptData().size());
                    // Branches on pageIndex, the page this request asked for. Page 1 replaces the
                    // list and later pages are prepended as history.
                    if (pageIndex == 1) {
                    dealChats(cbEntity.getEncryptData());
                }else {
                    dealHistoryChats(cbEntity.getEncryptData());
                    }
                    PageInfo pageInfo = cbEntity.getPageInfo();
                    // Recomputed from every response, including page-1 reloads from the poll loop.
                    isLoadMore= PageUtil.isMore(pageInfo,pageIndex);
                }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Rolls back the scroll listener's increment only for history pages, and
                        // only while page still equals this request's index. A failed page-1 load
                        // changes nothing.
                        if (pageIndex > 1 && page == pageIndex) {
                            page--;
                        }
                    }
                });
    }

    /**
     * refreshState is set to 0 before the request, so the refresh posted on success reloads page 1
     * rather than only counting. A failure shows a notice and reloads page 1.
     */
    private void sendData(int chatType, String content) {
        refreshState = 0;
        RxHttp.postEncryptJson("api/customer/userSendMsg")
                .add("type", chatType)
                .add("content", content)
                .asEncryptResponse(String.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cbEntity) throws Throwable {
                                   LogUtils.i("current send ok");
                                   // page returns to 1 because the reload replaces the whole list,
                                   // so the next pull at the top asks for page 2 again.
                                   page = 1;
                                   handler.removeMessages(DO_TIMING_REFRESH_LIST);
                                   handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100);
                               }
                           }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtils.i("current send fail:" + throwable.getMessage());
                        // The toast and the input restore touch views, so they are posted with
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast("发送失败，请重试", MessageChatActivity.this);
                                // onClick clears the input right after sending, so a failed type-2
                                // send puts the text back, but only if the field is still empty.
                                // Fixed type-2 requests from the human-agent buttons are put back
                                // the same way.
                                if (chatType == 2 && TextUtils.isEmpty(etContent.getText())) {
                                    etContent.setText(content);
                                }
                            }
                        });
                        resetPageAndRefresh();
                    }
                });
    }

    /**
     * Shared fallback for failed sends and uploads: back to page 1 with a tick in 100 ms. The tick
     * reloads the list only if refreshState is 0 or 1 at that moment.
     */
    private void resetPageAndRefresh() {
        page = 1;
        handler.removeMessages(DO_TIMING_REFRESH_LIST);
        handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100);
    }

    /**
     * Reports a service status together with the reply id. On success, state 1 moves the next tick
     * to 5 seconds out; other states change nothing. Failures are ignored.
     */
    private void modifyState(int state, String appProblemReplyId) {
        RxHttp.postEncryptJson("api/customer/upUserServiceStatus")
                .add("type", state)
                .add("appProblemReplyId", appProblemReplyId)
                .asEncryptResponse(String.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cbEntity) throws Throwable {
                                   if (state == 1) {
                                       handler.removeMessages(DO_TIMING_REFRESH_LIST);
                                       handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 5000);
                                   }
                               }
                           }, new Consumer<Throwable>()

                           {
                               @Override
                               public void accept(Throwable throwable) throws Throwable {

                               }
                           }

                );
    }

    /**
     * Runs 2 seconds after every tick. If isArtificial is anything but 1, refreshState goes back
     * to 0 and the queued tick is cancelled, so polling stops until a send, a tap or a scroll at
     * the bottom queues a new one. A value of 1 or an error leaves the 10-second loop running.
     */
    private void checkState() {
        RxHttp.postEncryptJson("api/customer/getIsArtificial")
                .asEncryptResponse(ArtificialEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<ArtificialEntity>() {
                               @Override
                               public void accept(ArtificialEntity cbEntity) throws Throwable {
                                   LogUtils.i("current send ok" + cbEntity.getIsArtificial());
                                   if (cbEntity.getIsArtificial() != 1) {
                                       refreshState = 0;
                                       handler.removeMessages(DO_TIMING_REFRESH_LIST);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Result callback shared by both uploads: T is a single URL for a video and a list of URLs for
     * images.
     */
    public interface VideoCallback<T> {
        public void sendSuccess(T s);

        public void sendFailed(String error);
    }

    /**
     * Uploads one file as the multipart field "videoFile" with a plain form post and passes the
     * returned URL on. With a null callback, both outcomes are only dropped.
     */
    private void sendVideo(File file, VideoCallback<String> callback) {
        String fileKey = "videoFile";
        LogUtils.i("current filePath:" + file);
        RxHttp.postForm("api/customer/getVideoFileUrl")
                .addFile(fileKey, file)
                .asResponse(VideoFileEntity.class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<VideoFileEntity>() {
                    @Override
                    public void accept(VideoFileEntity cbEntity) throws Throwable {
                        if (callback != null) {
                            LogUtils.i("current uplaodVideo success:" + cbEntity.getVideoFileUrl());
                            callback.sendSuccess(cbEntity.getVideoFileUrl());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (callback != null) {
                            LogUtils.i("current uplaodVideo fa:" + throwable.getMessage());
                            callback.sendFailed(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads all files in one request under the same field name "imageFile". The string array of
     * URLs in the response is wrapped with Arrays.asList before it reaches the callback.
     */
    private void sendImages(List<File> files, VideoCallback<List<String>> callback) {
        String fileKey = "imageFile";
        RxHttp.postForm("api/customer/getImageFileUrl")
                .addFiles(fileKey, files)
                .asResponse(String[].class)
                .to(RxLife.to(this))
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] cbEntity) throws Throwable {
                        if (callback != null) {
                            LogUtils.i("current uplaodImage success:" + cbEntity.length);
                            callback.sendSuccess(Arrays.asList(cbEntity));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (callback != null) {
                            LogUtils.i("current uplaodImage fa:" + throwable.getMessage());
                            callback.sendFailed(throwable.getMessage());

                        }
                    }
                });
    }

    /**
     * Picks the item class from contentType (1 text, 2 photo, 3 video) and userType, and for text
     * also from type; combinations not listed are skipped. For example, contentType 1, userType 3,
     * type 1 with content "a&b&c" becomes a DefaultChatEntity built from the three parts, while
     * "a&b" is dropped.
     */
    private void dealChats(List<ChatEntity> chats) {
        //按内容类型和发送方把聊天记录转换为列表项
        LogUtils.i("current deal size:" + chats.size());
        List<Object> list = new ArrayList<>();
        for (ChatEntity entity : chats) {
            if (entity.getContentType() == 1) {
                if (entity.getUserType() == 1) {
                    list.add(new UserRequestEntity(entity.getId(), entity.getContent(), entity.getCreateTime(),userAvartar));
                } else if (entity.getUserType() == 2) {
                    // From userType 2, only type-3 text is shown.
                    if (entity.getType() == 3) {
                        list.add(new ServerAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                    }
                } else if (entity.getUserType() == 3) {
                    if (entity.getType() == 1) {
                        String content = entity.getContent();
                        String[] contentArr = content.split("&");
                        if (contentArr.length >= 3) {
                            list.add(new DefaultChatEntity(entity.getId(), contentArr[0], contentArr[1], contentArr[2], entity.getCreateTime()));
                        }
                    } else if (entity.getType() == 2) {
                        list.add(new CommonAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    } else if (entity.getType() == 8) {
                        list.add(new AutoAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getAppProblemReplyId()));
                    } else if (entity.getType() == 7) {
                        list.add(new RobotUnknowAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    } else if (entity.getType() == 6) {
                        list.add(new StateChatEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    } else if (entity.getType() == 4) {
                        // Types 4, 5 and 9 from userType 3 all become server answers that carry
                        // userType 3.
                        list.add(new ServerAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                    } else if (entity.getType() == 5) {
                        list.add(new ServerAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                    } else if (entity.getType() == 9) {
                        list.add(new ServerAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                    } else if (entity.getType() == 10) {
                        list.add(new SearchAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    }
                }
            } else if (entity.getContentType() == 2) {
                if (entity.getUserType() == 1) {
                    list.add(new UserChatPhotoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(),userAvartar));
                } else if (entity.getUserType() == 2) {
                    list.add(new ServerChatPhotoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                }
            } else if (entity.getContentType() == 3) {
                if (entity.getUserType() == 1) {
                    list.add(new UserChatVideoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(),userAvartar));
                } else {
                    list.add(new ServerChatVideoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                }
            }
        }

        // The list is built on the calling thread and applied on the UI thread. It is diffed
        // against existing items, or set directly when the list is empty, then scrolled to the
        // bottom. Either way the adapter ends up holding only this page, so loaded history and
        // local previews are replaced.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Object> dataArr = new ArrayList<>(adapter.getData());
                if (dataArr.size() > 0) {
                    adapter.setDiffNewData(list);
                } else {
                    adapter.setList(list);
                }
                LogUtils.i("current position:" + (adapter.getData().size() - 1));
                listScrollBottom();
            }
        });
    }

    /**
     * Same mapping as dealChats with two differences: type 5 has no branch here, and any photo not
     * from userType 1 becomes a server photo. The page's items go before the current ones, and the
     * list is not scrolled.
     */
    private void dealHistoryChats(List<ChatEntity> chats) {
        LogUtils.i("current page:"+page);
        //历史记录插入到列表顶部
        List<Object> list = new ArrayList<>();
        for (ChatEntity entity : chats) {
            if (entity.getContentType() == 1) {
                if (entity.getUserType() == 1) {
                    list.add(new UserRequestEntity(entity.getId(), entity.getContent(), entity.getCreateTime(),userAvartar));
                } else if (entity.getUserType() == 2) {
                    if (entity.getType() == 3) {
                        list.add(new ServerAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                    }
                } else if (entity.getUserType() == 3) {
                    if (entity.getType() == 1) {
                        String content = entity.getContent();
                        String[] contentArr = content.split("&");
                        if (contentArr.length >= 3) {
                            list.add(new DefaultChatEntity(entity.getId(), contentArr[0], contentArr[1], contentArr[2], entity.getCreateTime()));
                        }
                    } else if (entity.getType() == 2) {
                        list.add(new CommonAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    } else if (entity.getType() == 8) {
                        list.add(new AutoAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getAppProblemReplyId()));
                    } else if (entity.getType() == 7) {
                        list.add(new RobotUnknowAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    } else if (entity.getType() == 6) {
                        list.add(new StateChatEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    } else if (entity.getType() == 4) {
                        list.add(new ServerAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                    } else if (entity.getType() == 9) {
                        list.add(new ServerAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                    } else if (entity.getType() == 10) {
                        list.add(new SearchAnswerEntity(entity.getId(), entity.getContent(), entity.getCreateTime()));
                    }
                }
            } else if (entity.getContentType() == 2) {
                if (entity.getUserType() == 1) {
                    list.add(new UserChatPhotoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(),userAvartar));
                } else {
                    list.add(new ServerChatPhotoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                }
            } else if (entity.getContentType() == 3) {
                if (entity.getUserType() == 1) {
                    list.add(new UserChatVideoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(),userAvartar));
                } else {
                    list.add(new ServerChatVideoEntity(entity.getId(), entity.getContent(), entity.getCreateTime(), entity.getUserType()));
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Object> dataArr = new ArrayList<>(adapter.getData());
                // For example, with 20 current items and 20 older ones, the older 20 take indexes
                // 0 to 19 and the current ones move to 20 to 39.
                dataArr.addAll(0,list);
                LogUtils.i("current dif size:" + dataArr.size());
                adapter.setDiffNewData(dataArr);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_select) {
            showSelectDialog();
        } else if (v.getId() == R.id.btn_send) {
            // Blank input is ignored. The text is trimmed before sending and the field is cleared
            // at once, which is what lets sendData's failure path restore it.
            if (!TextUtils.isEmpty(etContent.getText())) {
                sendData(2, etContent.getText().toString().trim());
                etContent.setText("");
                // Queues a tick 5 seconds out. When the send callback arrives, it removes this
                // tick and queues one at 100 ms instead.
                handler.removeMessages(DO_TIMING_REFRESH_LIST);
                handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 1000 * 5);
            }
        } else if (v.getId() == R.id.tv_new_msg) {
            // Tapping the notice returns to full reloads: it hides itself and reloads page 1 in
            // 100 ms.
            refreshState = 1;
            if (moreMsg.getVisibility() == View.VISIBLE) {
                LogUtils.i("current msg gone");
                moreMsg.setVisibility(View.GONE);
            }
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100);
        }
    }

    @Override
    public void leftClick() {
        // Finishes without closing the keyboard, unlike onBack.
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Both picker modes in showSelectDialog start with request code 188. Only results
                // matching PictureConfig.CHOOSE_REQUEST and RESULT_OK reach here.
                final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LogUtils.i("current pics:" + selectList.size());
                if (selectList != null && selectList.size() > 0) {
                    // File handling runs on a new thread. Work inside it that touches the UI goes
                    // through the handler or runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            dealPicAndVideo(selectList);
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Runs on a worker thread. Each item's path comes from getAndroidQToPath, or from getPath when
     * that is empty. Videos are checked against size and length limits, and images are joined with
     * '&' for the local preview. After the loop, picType from the last item processed decides
     * between uploading all images and uploading one video. A successful upload sends the returned
     * URLs through sendData.
     */
    private void dealPicAndVideo(List<LocalMedia> selectList) {
        List<File> files = new ArrayList<>();
        StringBuilder imgArr = new StringBuilder();
        int picType = -1;
        for (int i = 0; i < selectList.size(); i++) {
            String path = selectList.get(i).getAndroidQToPath();
            if (StringUtils.isEmpty(path)) {
                path = selectList.get(i).getPath();
            }
            String mimeType = selectList.get(i).getMimeType();
            long size = selectList.get(i).getSize();
            long duration = selectList.get(i).getDuration();
            LogUtils.i("current pic path:" + path + " mimeType:" + mimeType + " size:" + size);
            //按文件类型划分：1图片，0视频
            if (mimeType.startsWith("video")) {
                // Limits are 50 * 1024 * 1024 = 52,428,800 bytes and 5 * 60 * 1000 = 300,000 ms. A
                // clip over either one ends the loop before anything is queued for it, and when it
                // is the only item, picType stays -1 and nothing is uploaded.
                if (size > 50 * 1024 * 1024 || duration > 5 * 60 * 1000) {//超过50M或者超过5分钟,这里的时间单位是毫秒
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("超过50M、5分钟以上视频暂不支持发送", MessageChatActivity.this);
                        }
                    });
                    break;
                }
                // Each accepted video is shown at once as a local item through the handler, before
                // its upload starts.
                Message msg = handler.obtainMessage();
                msg.what = DO_DEAL_PHOTO;
                msg.arg1 = 1;
                msg.obj = path;
                handler.sendMessage(msg);
                files.add(new File(path));
                picType = 0;
            } else {
                // Empty paths are left out of the preview and the upload, but they still set
                // picType to 1.
                if (!TextUtils.isEmpty(path)) {
                    imgArr.append(path);
                    if (i < selectList.size() - 1) {
                        imgArr.append("&");
                    }
                    files.add(new File(path));
                }
                picType = 1;
            }
        }
        if (picType == 1) {//图片
            // The queued tick is cancelled so a page-1 reload does not replace the local previews
            // during the upload. Both outcomes of the upload lead to a new tick, through
            // sendData's callbacks or resetPageAndRefresh.
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            Message msg = handler.obtainMessage();
            msg.what = DO_DEAL_PHOTO;
            msg.arg1 = 0;
            msg.obj = imgArr.toString().trim();
            handler.sendMessage(msg);
            //上传图片
            sendImages(files, new VideoCallback<List<String>>() {
                @Override
                public void sendSuccess(List<String> list) {
                    // URLs are joined with '&', the same format the local preview uses, and sent
                    // as type 3. For example, ["u1", "u2"] becomes "u1&u2".
                    StringBuilder imgs = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        imgs.append(list.get(i));
                        if (i < list.size() - 1) {
                            imgs.append("&");
                        }
                    }
                    sendData(3, imgs.toString().trim());
                }

                @Override
                public void sendFailed(String error) {
                    resetPageAndRefresh();
                }
            });
        } else if (picType == 0) {//视频
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            // Only the first file is uploaded, and its URL is sent as type 4.
            if (files.size() > 0) {
                //上传视频
                sendVideo(files.get(0), new VideoCallback<String>() {
                    @Override
                    public void sendSuccess(String s) {
                        LogUtils.i("current sendvideo:" + s);
                        sendData(4, s);
                    }

                    @Override
                    public void sendFailed(String error) {
                        resetPageAndRefresh();
                    }
                });
            }
        }
    }

    /**
     * Created on first use and reused after that; the click listener is set again each time it is
     * shown.
     */
    private SelectDialog selectDialog;

    private void showSelectDialog() {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this, R.layout.dialog_photo_video_select, new int[]{
                    R.id.photograph, R.id.album_select, R.id.cancel
            });
        }

        selectDialog.setOnCenterItemClickListener(new SelectDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(SelectDialog dialog, View view) {
                int viewId = view.getId();
                // The photograph item opens the gallery for up to 3 compressed images, and
                // album_select opens a single-video gallery with cropping. Both return to
                // onActivityResult with request code 188.
                if (viewId == R.id.photograph) {
                    PictureSelector.create(MessageChatActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .theme(R.style.picture_QQ_style)
                            .imageFormat(".png")// 拍照保存图片格式后缀
                            .isCamera(false)// 是否显示拍照按钮
                            .maxSelectNum(3)
                            .enableCrop(false)// 是否裁剪
                            .imageSpanCount(3)// 每行显示个数
                            .compress(true)// 是否压缩
                            .withAspectRatio(1,1)
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(188);
                } else if (viewId == R.id.album_select) {
                    PictureSelector.create(MessageChatActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .theme(R.style.picture_QQ_style)
                            .isCamera(false)// 是否显示拍照按钮
                            .selectionMode(PictureConfig.SINGLE) // 单选
                            .imageSpanCount(3)// 每行显示个数
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .withAspectRatio(1,1)// 裁剪比例
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(188);
                }
                // Dismissed after every click this listener receives, whichever item was clicked.
                selectDialog.dismiss();
            }
        });

        selectDialog.showDialog(Gravity.BOTTOM);
    }

}
