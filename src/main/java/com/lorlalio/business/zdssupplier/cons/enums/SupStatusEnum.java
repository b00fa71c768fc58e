/*
 * Defines two sets of name-code pairs: an owner kind (项目 "1", 供应商 "2") and supplier admission
 * statuses "1" to "6". Codes repeat across the sets and no lookup exists, so a code must be read
 * together with the set it belongs to.
 */
package com.lorlalio.business.zdssupplier.cons.enums;

public enum SupStatusEnum {

    项目("项目", "1"),
    供应商("供应商", "2"),



    供方待填报("供方待填报", "1"),
    初审待确认("初审待确认", "2"),
    审核中("审核中", "3"),
    已驳回供方("已驳回供方", "4"),
    已作废("已作废", "5"),
    已准入("已准入", "6");



    private String name;
    private String code;

    SupStatusEnum(String name, String code){
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
