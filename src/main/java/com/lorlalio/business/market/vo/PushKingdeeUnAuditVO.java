/*
 * Builds a JSON request whose FormId names the target form and whose Data carries a single Ids
 * string. FormId has no default here, so it stays null unless passed to the constructor or setter.
 */
package com.lorlalio.business.market.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class PushKingdeeUnAuditVO {
    /**
     * 表单标识
     */
    private String FormId;

    /**
     * 表单数据
     */
    private PushKingdeeUnAuditVO.Data Data = new PushKingdeeUnAuditVO.Data();

    public PushKingdeeUnAuditVO() {
    }

    /**
     * 表单标识
     */
    public PushKingdeeUnAuditVO(String formId) {
        this.FormId = formId;
    }

    @JSONField(name = "FormId")
    public String getFormId() {
        return FormId;
    }

    /**
     * 表单标识
     */
    public void setFormId(String formId) {
        FormId = formId;
    }

    @JSONField(name = "Data")
    public PushKingdeeUnAuditVO.Data getData() {
        return Data;
    }

    public void setData(PushKingdeeUnAuditVO.Data data) {
        Data = data;
    }

    public static class Data {

        /**
         * id集合
         */
        private String Ids;

        /**
         * Holds all ids in one string; any list of ids must already be joined by the caller, since
         * nothing here splits or joins them.
         */
        @JSONField(name = "Ids")
        public String getIds() {
            return Ids;
        }

        public void setIds(String ids) {
            Ids = ids;
        }
    }
}
