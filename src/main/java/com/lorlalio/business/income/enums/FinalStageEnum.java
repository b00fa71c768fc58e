/*
 * Maps each review stage to a string code, "1" through "4", which getCode returns.
 */
package com.lorlalio.business.income.enums;

//终审阶段
public enum FinalStageEnum {
    //一审
    一审("1"),
    //二审
    二审("2"),
    //三审
    三审("3"),
    //终审
    终审("4");


    private String code;

    FinalStageEnum(String code){
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
