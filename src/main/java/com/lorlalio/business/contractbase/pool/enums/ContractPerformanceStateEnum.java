package com.lorlalio.business.contractbase.pool.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 履约状态 of a contract in the contract pool (a text code, as the pool stores it).
 */
public enum ContractPerformanceStateEnum {

    未签订("1", "未签订"),
    履约中("2", "履约中"),
    已终止("3", "已终止"),
    已冻结("4", "已冻结"),
    已作废("5", "已作废");

    private final String stateCode;
    private final String stateName;
    private static Map<String, ContractPerformanceStateEnum> enumMap = new HashMap<>();

    static {
        enumMap = EnumSet.allOf(ContractPerformanceStateEnum.class).stream()
                .collect(Collectors.toMap(ContractPerformanceStateEnum::getStateCode, Function.identity(), (k1, k2) -> k2));
    }

    ContractPerformanceStateEnum(String stateCode, String stateName) {
        this.stateCode = stateCode;
        this.stateName = stateName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * The state of the code, or null when no state has it.
     */
    public static ContractPerformanceStateEnum getByStateCode(String stateCode) {
        return enumMap.get(stateCode);
    }
}
