/*
 * Pairs a fixed title with a list of Language values that can be replaced. The title is final and
 * public, while members can be swapped through setMembers.
 */
package cn.talvilio.recorder.entity;

import cn.talvilio.recorder.constant.Language;

import java.util.List;

// 语种团队
public class LanguageTeam {
    public final String title;
    /**
     * Package-private and not final, so code in the same package can reassign it directly,
     * bypassing setMembers.
     */
    List<Language> members;

    public LanguageTeam(String title, List<Language> members) {
        this.title = title;
        this.members = members;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it change this team's
     * members.
     */
    public List<Language> getMembers() {
        return members;
    }

    public void setMembers(List<Language> members) {
        this.members = members;
    }
}
