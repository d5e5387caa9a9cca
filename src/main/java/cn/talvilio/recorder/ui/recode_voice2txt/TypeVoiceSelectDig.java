/*
 * Bottom dialog for picking a recognition language from a two-level list: each left entry holds a
 * task list whose items carry an EngineTypeRealTime. The constructor takes the selection in effect
 * before opening (positionLast, positionLastSon), which is both the left entry shown first and the
 * fallback. Left clicks only change which task list the right side shows; right clicks commit
 * positionP and positionS, rewrite the selection flags in the shared entities list and record the
 * engine type. Confirm, cancel and back all end in report, which passes the type, the mutated
 * entities and the indices to the static callback and dismisses. Languages other than ZH and EN
 * may first require VIP.
 */
package cn.talvilio.recorder.ui.recode_voice2txt;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.LeftMenuListAdapter;
import cn.talvilio.recorder.adapter.RightContentListAdapter;
import cn.talvilio.recorder.constant.EngineTypeRealTime;
import cn.talvilio.recorder.engine.callback.PaymentResultCallback;
import cn.talvilio.recorder.engine.callback.SelectTypeCallback;
import cn.talvilio.recorder.entity.LeftMenuEntity;
import cn.talvilio.recorder.ui.payment.VipActivity;
import cn.talvilio.recorder.utils.ActivityOpenUtil;
import cn.talvilio.recorder.utils.SharedPreferencesUtil;
import cn.talvilio.recorder.utils.TipsUtil;
import cn.talvilio.recorder.utils.VipIsValidUtil;

import java.util.List;

import me.zhouzhuo.zzsecondarylinkage.ZzSecondaryLinkage;
import me.zhouzhuo.zzsecondarylinkage.model.ILinkage;

public class TypeVoiceSelectDig extends Dialog {
    private TextView pageNameTxt;
    private Button leftBtn;
    private Button rightBtn;
    private LinearLayout back;

    private Context mContext;
    /**
     * Mutated in place by the dealItemClickStatus methods and handed back whole in the callback,
     * so the caller sees the flags as left here.
     */
    private List<LeftMenuEntity> entities;

    private EngineTypeRealTime engineTypeRealTime;// 选择的语种
    /**
     * Static, so every instance shares one callback and constructing a new dialog replaces it for
     * any dialog still open.
     */
    private static SelectTypeCallback mCallback;// 回调对象
    private ZzSecondaryLinkage zzSecondaryLinkage;// 二级联动
    private RightContentListAdapter rightAdapter; // 右侧列表适配器

    /**
     * Together with positionS, the committed pick; it only counts once isSubItemClicked is true.
     */
    private int positionP = 0;// 一级 点击的索引
    /** Left entry whose task list the right side shows; positionP takes it on a right-hand click. */
    private int positionShown = 0;
    /**
     * Also the selection restored on cancel and reported when confirm comes without a right-hand
     * click.
     */
    private int positionLast = 0;// 上一级 点击的索引
    private int positionLastSon = 0;// 上一级的子 点击的索引
    private int positionS = 0;// 二级 点击的索引

    /**
     * Set true only by a right-hand click and never reset; it decides whether confirm reports the
     * new pick or the previous one.
     */
    private boolean isSubItemClicked = false;

    public TypeVoiceSelectDig(Context context, List<LeftMenuEntity> entities, SelectTypeCallback callback, int positionLast, int positionLastSon) {
        super(context, R.style.Dialog_bottom);
        mContext = context;
        this.entities = entities;
        setVoiceTypeCallback(callback);
        this.positionLast = positionLast;
        this.positionLastSon = positionLastSon;
        // positionP and positionShown start at the previous left entry, so the right list opens on
        // that entry's task list.
        this.positionP = positionLast;
        this.positionShown = positionLast;
    }

    private void setEngineType(EngineTypeRealTime engineTypeRealTime) {
        this.engineTypeRealTime = engineTypeRealTime;
    }

    private void setSubItemClicked(boolean subItemClicked) {
        isSubItemClicked = subItemClicked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_engien_realtime);
        // 点击外部是否消失
        setCanceledOnTouchOutside(false);
        // With cancelling disabled, the back key is left to onKeyDown, which reports the previous
        // selection through cancelDeal.
        setCancelable(false);
        init();
    }

    private void init() {
        initWidget();
    }

    /*初始化标题部分*/
    private void initHeadLayout() {
        back = findViewById(R.id.ivBack);
        back.setVisibility(View.GONE);
        leftBtn = findViewById(R.id.top_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setText(R.string.dialog_cancel);
        leftBtn.setTextColor(mContext.getResources().getColor(R.color.txt_person_info, null));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消，选择为上一次
                cancelDeal();
            }
        });
        pageNameTxt = findViewById(R.id.page_name_tv);
        if (pageNameTxt != null) {
            pageNameTxt.setText("请选择语言");
        }
        rightBtn = findViewById(R.id.top_right_btn);
        rightBtn.setText(R.string.dialog_confirm);
        rightBtn.setTextColor(mContext.getResources().getColor(R.color.recode_clean_btn_bg, null));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If entry 2, item 1 was picked and its language is neither ZH nor EN, then with
                // the VIP flag at 1 and no valid VIP, createVip runs and the dialog stays open.
                // Otherwise report(type, 2, 1) runs.
                if (isSubItemClicked) {
                    String name = engineTypeRealTime.getName();
                    if (EngineTypeRealTime.ZH.getName().equals(name) || EngineTypeRealTime.EN.getName().equals(name)) {
                        report(engineTypeRealTime, positionP, positionS);
                    } else {
                        // 中英文以外的语种需要VIP
                        if (1 == SharedPreferencesUtil.getInstance().getIsShowVip(mContext)) {
                            if (!VipIsValidUtil.getInstance(mContext).isVipStatus()) {
                                createVip();
                            } else {
                                report(engineTypeRealTime, positionP, positionS);
                            }
                        } else {
                            report(engineTypeRealTime, positionP, positionS);
                        }
                    }
                } else {
                    // 左侧列表点击状态处理
                    dealItemClickStatus2(positionLast);
                    // Without a right-hand click, engineTypeRealTime is still unset, so it is read
                    // from the stored list at the previous indices before reporting.
                    setEngineType(entities.get(positionLast).getTaskList().get(positionLastSon).getEngineTypeRealTime());
                    report(engineTypeRealTime, positionLast, positionLastSon);
                }
            }
        });
    }

    /**
     * Cancel still calls the callback, with the previous selection, just like confirm without a
     * pick. dealItemClickStatus3 only clears other entries' left flags, so dealItemClickStatus2
     * runs first to set the previous entry's flag.
     */
    private void cancelDeal() {
        // 左侧列表点击状态处理
        dealItemClickStatus2(positionLast);
        // 右侧列表点击状态处理
        dealItemClickStatus3(positionLast, positionLastSon);

        if (entities.size() >= positionLast) {
            setEngineType(entities.get(positionLast).getTaskList().get(positionLastSon).getEngineTypeRealTime());
        }
        report(engineTypeRealTime, positionLast, positionLastSon);
    }

    /**
     * The dialog stays open while the VIP page runs. On payment success, the pending pick is
     * reported using positionP, positionS and engineTypeRealTime as they are at that moment.
     */
    private void createVip() {
        //跳转到VIP会员页面
        ActivityOpenUtil.getInstance().gotoVIPPage(mContext, 23);
        TipsUtil.getInstance().showToast("该语言为VIP专属功能，请先开通VIP~");
        VipActivity.setPaymentResultCallback(new PaymentResultCallback() {
            @Override
            public void success() {
                report(engineTypeRealTime, positionP, positionS);
            }

            @Override
            public void failure() {
            }

            @Override
            public void closePage() {
            }
        });
    }

    private void initWidget() {
        initHeadLayout();

        {
            zzSecondaryLinkage = findViewById(R.id.zz_linkage);
            LeftMenuListAdapter leftAdapter = new LeftMenuListAdapter(mContext, entities);
            zzSecondaryLinkage.setLeftMenuAdapter(leftAdapter);
            // Starts with the previous entry's task list so the right side matches positionShown.
            List<LeftMenuEntity.TaskListDataEntity> taskList = entities.get(positionLast).getTaskList();
            rightAdapter = new RightContentListAdapter(mContext, taskList);
            zzSecondaryLinkage.setRightContentAdapter(rightAdapter);

            zzSecondaryLinkage.setOnItemClickListener(new ILinkage.OnItemClickListener() {
                @Override
                public void onLeftClick(View view, int position) {
                    positionShown = position;
                    // A left click only swaps the right list's contents. The selection flags,
                    // positionP and positionS stay as they were.
                    rightAdapter.setList(entities.get(position).getTaskList());
                }

                @Override
                public void onRightClick(View view, int position) {
                    // position indexes the task list currently shown, so positionShown pairs it
                    // with its entry. For example, a left click on 3 then a right click on 0 gives
                    // positionP 3 and positionS 0. A later left click on 1 leaves positionP at 3
                    // until another right click.
                    positionP = positionShown;
                    positionS = position;

                    // 右侧列表的状态处理
                    setSubItemClicked(true);
                    setEngineType(rightAdapter.getItem(position).getEngineTypeRealTime());
                    // The flags are rewritten after the fields are set, because
                    // dealItemClickStatus reads positionP.
                    dealItemClickStatus(position);
                }
            });

            // 模拟加载，延时后结束刷新
            zzSecondaryLinkage.setOnRefreshListener(new ILinkage.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // onPostExecute runs on the main thread, where the view's refresh
                            // state may be changed.
                            zzSecondaryLinkage.stopRefresh();
                        }
                    }.execute();
                }
            });
        }
    }

    /**
     * Leaves exactly one left entry selected and one item checked across all entries, and clears
     * every other flag. With positionP 1, positionS 2 and three entries, entity 1 is selected with
     * its item 2 checked, and all items of entities 0 and 2 are unchecked. The parameter shadows
     * the field but receives the same value from onRightClick.
     */
    private void dealItemClickStatus(int positionS) {
        for (int i = 0; i < entities.size(); i++) {
            if (positionP == i) {
                // 一级列表
                entities.get(i).setSelected(true);

                List<LeftMenuEntity.TaskListDataEntity> taskList = entities.get(i).getTaskList();

                // 二级列表
                for (int j = 0; j < taskList.size(); j++) {
                    if (positionS == j) {
                        taskList.get(j).setChecked(true);
                    } else {
                        taskList.get(j).setChecked(false);
                    }
                }
            } else {
                // 一级列表
                entities.get(i).setSelected(false);

                List<LeftMenuEntity.TaskListDataEntity> taskList = entities.get(i).getTaskList();
                // 二级列表
                for (int j = 0; j < taskList.size(); j++) {
                    taskList.get(j).setChecked(false);
                }
            }
        }
        // Only the right list is redrawn, since it shows the checked items that changed.
        if (rightAdapter != null) {
            rightAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Touches only the left-level selected flags; the checked state of task items is left as it
     * was.
     */
    private void dealItemClickStatus2(int positionLast) {
        for (int i = 0; i < entities.size(); i++) {
            if (positionLast == i) {
                // 一级列表
                entities.get(i).setSelected(true);
            } else {
                // 一级列表
                entities.get(i).setSelected(false);
            }
        }
    }

    /**
     * Resets the items to the previous pick: in the previous entry only positionLastSon stays
     * checked, and every other entry is deselected with all its items unchecked.
     */
    private void dealItemClickStatus3(int positionLast, int positionLastSon) {
        for (int i = 0; i < entities.size(); i++) {
            if (positionLast == i) {
                List<LeftMenuEntity.TaskListDataEntity> taskList = entities.get(i).getTaskList();
                for (int j = 0; j < taskList.size(); j++) {
                    if (positionLastSon == j) {
                        taskList.get(j).setChecked(true);
                    } else {
                        taskList.get(j).setChecked(false);
                    }
                }
            } else {
                entities.get(i).setSelected(false);

                List<LeftMenuEntity.TaskListDataEntity> taskList = entities.get(i).getTaskList();
                // 二级列表
                for (int j = 0; j < taskList.size(); j++) {
                    taskList.get(j).setChecked(false);
                }
            }
        }
    }

    /**
     * Always dismisses, even when no callback is set. The entities passed along carry whatever
     * flags the last dealItemClickStatus call left.
     */
    private void report(EngineTypeRealTime engineTypeRealTime, int positionP, int positionS) {
        if (mCallback != null) {
            mCallback.typeNameRealTime(engineTypeRealTime, entities, positionP, positionS);
        }
        dismiss();
    }

    /**
     * Public and static: it replaces the callback for every instance, including one already open.
     */
    public static void setVoiceTypeCallback(SelectTypeCallback mCallBack) {
        mCallback = mCallBack;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key restores and reports the previous selection, which also dismisses, before
        // the event goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 取消，选择为上一次
            cancelDeal();
        }
        return super.onKeyDown(keyCode, event);
    }
}
