// Working replacement of AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), written for this project.
package me.jessyan.autosize;

/** Settings of the screen adaptation. */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean mCustomFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may ask for sizes of their own; none here does, they share their activity's. */
    public boolean isCustomFragment() {
        return mCustomFragment;
    }

    public void setCustomFragment(boolean customFragment) {
        mCustomFragment = customFragment;
    }
}
