/*
 * Enumerates the business subsystems, each constant pairing a lowercase code with a Chinese
 * display name set by the constructor.
 */
package com.lorlalio.business.accplat.consts;

public enum SystemCodeEnum {
    // 系统编码 收入管理
    INCOME("income", "收入管理"),
    // 物资管理
    MATERIAL("material", "物资管理"),
    // 分包管理
    SUB("sub", "分包管理"),
    // 设备管理
    EQUIPMENT("equipment", "设备管理"),
    // 周转材租赁管理
    RMAT("rmat", "周转材租赁管理"),
    // 其他支出管理
    OTHER("other", "其他支出管理"),
    //资金管理
    FINANCE("finance","资金管理"),
    //税务管理
    TAX("tax","税务管理");

    private String code;
    private String name;

    SystemCodeEnum(String code, String name){
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so setCode and setName change the value seen by
     * every user of that constant for the rest of the JVM's life.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
