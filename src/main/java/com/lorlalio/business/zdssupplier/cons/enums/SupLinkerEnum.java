/*
 * Holds supplier-contact constants of three kinds: document-type ids, file source types, and
 * approval or change states, each with a name, an optional value and an integer code.
 */
package com.lorlalio.business.zdssupplier.cons.enums;

/**
 * 供应商联系人枚举
 */
public enum SupLinkerEnum {

    分包联系人单据类型("分包联系人单据类型", "EJCBT202404000001", 0),
    物资联系人单据类型("物资联系人单据类型", "EJCBT202404000002", 0),
    /**
     * The change document types reuse the same values as the plain document types above.
     */
    分包联系人变更单据类型("分包联系人变更单据类型", "EJCBT202404000001", 0),
    物资联系人变更单据类型("物资联系人变更单据类型", "EJCBT202404000002", 0),

    法人sourceType("法人sourceType", "legalPersonFile", 0),
    代理人人sourceType("代理人人sourceType", "agentFile", 0),
    资质sourceType("资质sourceType", "personFile", 0),
    /**
     * State entries carry no value, and their codes overlap across groups (1 is both 初审待确认 and
     * 未变更), so a code alone does not identify a constant.
     */
    待提交("待提交", null,0),
    初审待确认("初审待确认", null, 1),
    审批中("审批中", null, 4),
    审批通过("审批通过", null, 2),
    已驳回供方("已驳回供方", null, 3),
    未变更("未变更", null, 1),
    变更中("变更中", null, 2),
    已变更("已变更", null, 3),

    ;


    private String name;
    private String value;
    private Integer code;

    SupLinkerEnum(String name, String value, Integer code){
        this.name = name;
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
