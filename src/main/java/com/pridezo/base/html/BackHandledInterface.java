package com.pridezo.base.html;

/**
 * A host screen that gives the shown web fragment the first chance at the back key.
 */
public interface BackHandledInterface {

    /**
     * Receives the visible web fragment, or null when none is shown.
     */
    void setSelectedFragment(AbstractWebViewFragment selectedFragment);
}
