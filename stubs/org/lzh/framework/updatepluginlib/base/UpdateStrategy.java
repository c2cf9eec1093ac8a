// Stand-in for the UpdatePlugin library's UpdateStrategy: decides which steps of an update ask the user.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateStrategy {
    /** true: a dialog asks before the download; false: the download starts at once. */
    public abstract boolean isShowUpdateDialog(Update update);

    /** true: a progress dialog shows while the apk downloads. */
    public abstract boolean isShowDownloadDialog();

    /** true: the installer opens when the download ends; false: a dialog asks first. */
    public abstract boolean isAutoInstall();
}
