// Stand-in for MNVideoPlayer's resource class (com.maning.mnvideoplayerlibrary.R): the ids of its
// toast layout, which lives in the app's res (layout/toast_item.xml) like a library's merged resources.
package com.maning.mnvideoplayerlibrary;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int toast_item = dalbelia.com.dalbelia.R.layout.toast_item;
    }

    public static final class id {
        public static final int tv_toast_msg = dalbelia.com.dalbelia.R.id.tv_toast_msg;
    }
}
