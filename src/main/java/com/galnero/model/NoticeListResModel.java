/*
 * Notice list response. The bulletins list holds items with a title, content, creation time, read
 * status and priority. All of them are kept as strings and exposed through getters only, so any
 * parsing of the time or priority is left to the caller.
 */
package com.galnero.model;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeListResModel extends BaseResModel {
    private List<NoticeItem> bulletins;

    public List<NoticeItem> getBulletins() {
        return bulletins;
    }

    public static class NoticeItem extends BaseModel {
        private String title;
        private String content;
        private String createTime;
        private String readStatus;
        private String priority;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public String getPriority() {
            return priority;
        }
    }
}
