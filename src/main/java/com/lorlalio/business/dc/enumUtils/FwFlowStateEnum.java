/*
 * Maps each workflow state code, the strings "0" to "22", to its display name, with a static
 * lookup from code to constant.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum FwFlowStateEnum {
    ZERO("0", "草稿状态"),
    ONE("1", "部门主任审核中"),
    TWO("2", "部门主任退回"),
    THREE("3", "技术组长审核中"),
    FOUR("4", "技术组长退回"),
    FIVE("5", "会签中"),
    SIX("6", "会签退回"),
    SEVEN("7", "分管领导审核中"),
    EIGHT("8", "分管领导退回"),
    NINE("9", "项目经理审核中"),
    TEN("10", "项目经理退回"),
    ELEVEN("11", "文档审核中"),
    TWELVE("12", "文档退回"),
    THIRTEEN("13", "报审中"),
    FOURTEEN("14", "报备中"),
    FIFTEEN("15", "内部发文中"),
    SIXTEEN("16", "待上游回复"),
    SEVENTEEN("17", "待签发"),
    EIGHTEEN("18", "待分发"),
    NINETEEN("19", "已分发"),
    TWENTY("20", "审批驳回"),
    TWENTY_ONE("21", "待升版"),
    TWENTY_TWO("22", "已升版");

    private final String code;

    private final String name;

    private static Map<String, FwFlowStateEnum> enumMap = new HashMap<>();


    static {
        // The map is built once at class load. If two constants shared a code the later one would
        // win, but every code here is distinct.
        enumMap = EnumSet.allOf(FwFlowStateEnum.class).stream().collect(Collectors.toMap(FwFlowStateEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    FwFlowStateEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The lookup compares exact strings, so "1" returns ONE while "01" or an unknown code returns
     * null.
     */
    public static FwFlowStateEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
