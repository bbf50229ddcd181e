package ui;

import app.home2.HomeBinding;

/**
 * Holds the shared HomeBinding whose six home-ui keys answer the "H0" to "H5" flag checks.
 */
public final class HomeUiHolder {
    /**
     * One binding shared by all the flag checks, made once when the class loads.
     */
    public static final HomeBinding instance = new HomeBinding(0);
}
