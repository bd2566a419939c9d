/*
 * Holds one process-wide HomeTabManager, created lazily on the first getInstance() call through
 * the holder-class idiom, which stores the main navigation tab list for other code to set and
 * read.
 */
package com.obvomex.hermes.home;

import com.obvomex.hermes.home.model.TabInfoBean;

import java.util.List;

public class HomeTabManager {

    private static class SingletonHolder {
        public static HomeTabManager instance = new HomeTabManager();
    }

    private HomeTabManager() {
    }

    public static HomeTabManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Null until setMainNavigations runs; the caller's list reference is stored, not copied.
     */
    private List<TabInfoBean> mMainNavigations;

    public void setMainNavigations(List<TabInfoBean> mainTabs) {
        this.mMainNavigations = mainTabs;
    }

    public List<TabInfoBean> getMainNavigations() {
        return mMainNavigations;
    }
}
