// Stand-in for the UpdatePlugin library's UpdateConfig: how the check step's text is parsed; the URL is taken and not read.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.UpdateParser;

public class UpdateConfig {
    private UpdateParser updateParser;

    public static UpdateConfig createConfig() {
        return new UpdateConfig();
    }

    public UpdateConfig setUrl(String url) {
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    UpdateParser getUpdateParser() {
        return updateParser;
    }
}
