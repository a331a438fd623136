/*
 * Holds the invitation code list. Each CodeInfolist entry has the code, a note, a text status and
 * two times in seconds. Entries are Serializable, so a whole entry can go to another screen
 * through an Intent.
 */
package com.raldeto.cps.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请码列表（vipsign/getInviteCodeList）
 */
public class InvitationCodeInfo {

    private List<CodeInfolist> list;

    public List<CodeInfolist> getList() {
        return list;
    }

    /**
     * 经 Intent 传给 InvitaCodeDetaileActivity，需可序列化
     */
    public static class CodeInfolist implements Serializable {
        private String id;
        private String code;
        private String note;
        /**
         * Compare as text, for example "1".equals(status), since the value is a string and "-1" is
         * one of the states.
         */
        private String status;//"0" 未使用 "1" 已使用 "-1" 失效
        private String createTime;//秒
        private String useTime;//秒

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getNote() {
            return note;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUseTime() {
            return useTime;
        }
    }
}
