/*
 * Shows a two-group list of languages and hands the tapped one back to whoever registered a
 * callback. The caller first stores a callback and a type through the static setCallback, then
 * opens this screen. onCreate builds the header, fills teamList, then builds a grouped
 * RecyclerView adapter over that list. A child tap looks up the Language by group and child
 * position, passes its name and value with the stored type to the callback, and closes the screen.
 */
package cn.talvilio.recorder.ui.translate;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.talvilio.recorder.R;
import cn.talvilio.recorder.adapter.language.MemberViewHolder;
import cn.talvilio.recorder.adapter.language.TeamViewHolder;
import cn.talvilio.recorder.base.BaseActivity;
import cn.talvilio.recorder.constant.Language;
import cn.talvilio.recorder.engine.callback.LanguageSelectCallback;
import cn.talvilio.recorder.entity.LanguageTeam;
import cn.talvilio.recorder.utils.LogUtils;

import com.githang.groundrecycleradapter.GroupItemDecoration;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;
import com.githang.groundrecycleradapter.OnChildClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LanguageSelectActivity extends BaseActivity implements View.OnClickListener {

    private Activity mContext;
    private LinearLayout back;
    private TextView pageNameTxt;
    /**
     * Static, so it outlives any single instance and is shared by all of them. While it is null,
     * taps on languages are ignored.
     */
    private static LanguageSelectCallback selectCallback;
    private RecyclerView recyclerView;
    /**
     * Returned unchanged to the callback, so one callback can tell which selection request this
     * answer belongs to.
     */
    static private int mType ;
    /**
     * The adapter is built over this list, so it has to be filled before initRv runs. Groups show
     * in the order they are added.
     */
    private List<LanguageTeam> teamList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selecte);
        mContext = this;
        init();
    }

    private void init(){
        this.initHeadLayout();
        // Must come before initRv, since the adapter takes teamList at construction and nothing
        // here notifies it of later changes.
        this.initData();
        this.initRv();
    }

    private void initRv() {
        LayoutInflater inflater = LayoutInflater.from(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        GroupRecyclerAdapter< LanguageTeam, TeamViewHolder, MemberViewHolder> adapter = new GroupRecyclerAdapter<LanguageTeam, TeamViewHolder, MemberViewHolder>(teamList) {

            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TeamViewHolder(inflater.inflate(R.layout.item_team_title, parent, false));
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                // Each child holder gets the activity as its context.
                return new MemberViewHolder(inflater.inflate(R.layout.item_language, parent, false),mContext);
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
               LanguageTeam languageTeam = getGroup(groupPosition);
                holder.update(languageTeam);
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                LanguageTeam languageTeam = getGroup(groupPosition);
                List<Language> members = languageTeam.getMembers();
                // childPosition indexes this group's members directly. getChildCount below reports
                // the size of that same list, so positions stay in range.
                Language language = members.get(childPosition);
                holder.update(language);
            }

            @Override
            protected int getChildCount(LanguageTeam group) {
                return group.getMembers().size();
            }
        };

        recyclerView.setAdapter(adapter);

        GroupItemDecoration decoration = new GroupItemDecoration(adapter);
        decoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        decoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        recyclerView.addItemDecoration(decoration);

        // Maps the tapped row back to its Language. For example, the third child of group 0 is the
        // third entry added in initData.
        adapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {
                LanguageTeam languageTeam = adapter.getGroup(groupPosition);
                String name = languageTeam.getMembers().get(childPosition).getName();
                String value = languageTeam.getMembers().get(childPosition).getValue();
                setItemSelectCallback(name,value);
            }
        });
    }

    private void setItemSelectCallback(String name,String value){
        // With no callback registered, a tap does nothing and the screen stays open.
        if(selectCallback != null){
            selectCallback.languageCategory(mType,name, value);
            // Closes only after the callback has received the choice.
            finish();
        }
    }

    private void initData(){
        List<Language> languageList = new ArrayList<Language>();

        languageList.add(Language.AUTO);
        languageList.add(Language.ZH);
        languageList.add(Language.EN);

        // The first group gets its own list, so removing an entry from the full list below does
        // not change it.
        teamList.add(new LanguageTeam("推荐", languageList));

        List<Language> allLanguageList = new ArrayList<Language>();
        Collections.addAll(allLanguageList, Language.values());
        // Drops whichever constant Language declares first from the full group. The first group
        // keeps its own entries.
        allLanguageList.remove(0);

        teamList.add(new LanguageTeam("全部", allLanguageList));

        // Only logs the members of the first group. It has no effect on what is displayed.
        if(teamList.size() > 0){
            for (int i = 0; i < teamList.size(); i++) {
                String lang = teamList.get(i).title;
                if(lang.equals("推荐")){
                    List<Language> members = teamList.get(i).getMembers();
                    if(members.size()>0){
                        for (int j = 0; j < members.size(); j++) {
                            LogUtils.e("数据加工后---"+members.get(j).getName()+":"+members.get(j).getValue());
                        }
                    }
                }

            }
        }

    }
    private void initHeadLayout(){
        back = findViewById(R.id.ivBack);
        back.setOnClickListener(this);

        pageNameTxt = findViewById(R.id.page_name_tv);
        // Guards against a layout that has no title view.
        if(null != pageNameTxt){
            pageNameTxt.setText("识别语言");
        }
    }

    /**
     * Must be called before this activity starts. A later call overwrites both the callback and
     * the type for every instance.
     */
    public static void setCallback(LanguageSelectCallback callback,int type){
        selectCallback = callback;
        mType = type;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The back button is the only view that registers this listener.
        if(viewId == R.id.ivBack){
            finish();
        }
    }
}
