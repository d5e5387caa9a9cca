/*
 * Holds one left-hand menu entry for the secondary-linkage menu library: a title string plus a
 * list of task rows, where each row pairs an EngineTypeRealTime value with a checked flag that
 * callers toggle through setChecked.
 */
package cn.talvilio.recorder.entity;

import cn.talvilio.recorder.constant.EngineTypeRealTime;

import java.util.List;

import me.zhouzhuo.zzsecondarylinkage.bean.BaseMenuBean;

public class LeftMenuEntity extends BaseMenuBean {

    private String menuTitle;
    private List<TaskListDataEntity> taskList;

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public List<TaskListDataEntity> getTaskList() {
        return taskList;
    }

    /**
     * Stores the caller's list reference as is, so later changes made to that list show through
     * getTaskList.
     */
    public void setTaskList(List<TaskListDataEntity> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListDataEntity {

        private EngineTypeRealTime engineTypeRealTime;
        private boolean isChecked;


        public EngineTypeRealTime getEngineTypeRealTime() {
            return engineTypeRealTime;
        }

        public void setEngineTypeRealTime(EngineTypeRealTime engineTypeRealTime) {
            this.engineTypeRealTime = engineTypeRealTime;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
