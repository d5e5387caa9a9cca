package cn.talvilio.recorder.listener;

/**
 * The answer of a two-button dialog.
 */
public interface UserInteractionCallback {
    void yesClick();

    void noClick();
}
