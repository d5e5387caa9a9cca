package cn.talvilio.recorder.view;

/**
 * Swipes a ViewPagerGuid lets through: right = only on to the next (right-hand) page, left = only
 * back to the previous one.
 */
public enum SwipeDirection {
    all, left, right, none
}
