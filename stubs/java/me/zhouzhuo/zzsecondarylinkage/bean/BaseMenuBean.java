// Stand-in for ZzSecondaryLinkage's me.zhouzhuo.zzsecondarylinkage.bean.BaseMenuBean (not served): a left menu
// entry; a selected one is drawn with the adapter's indicator.
package me.zhouzhuo.zzsecondarylinkage.bean;

public class BaseMenuBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
