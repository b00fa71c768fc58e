/*
 * Maps the four review stages, first through final, to string codes "1" through "4".
 */
package com.lorlalio.business.steelstructure.income.enums;

public enum FinalStageEnum {

    一审("1"),
    二审("2"),
    三审("3"),
    终审("4");

    private String code;

    FinalStageEnum(String code){
        this.code=code;
    }

    public String getCode() {
        return code;
    }
}
