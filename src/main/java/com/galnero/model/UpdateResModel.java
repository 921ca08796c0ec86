/*
 * Version update response. needUpdate is a flag-like string, and updateVersion carries the release
 * content, a force flag and a download url. Both flags are strings, so callers compare them as
 * text.
 */
package com.galnero.model;

/**
 * 版本更新 (1008)
 */
public class UpdateResModel extends BaseResModel {
    private String needUpdate;
    private UpdateVersion updateVersion;

    public String getNeedUpdate() {
        return needUpdate;
    }

    public UpdateVersion getUpdateVersion() {
        return updateVersion;
    }

    public static class UpdateVersion extends BaseModel {
        private String content;
        private String forceUpdate;
        private String url;

        public String getContent() {
            return content;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getUrl() {
            return url;
        }
    }
}
