/*
 * Defines the four approval states of a requirement (0 apply, 1 pending, 2 approved, 3 rejected)
 * and a static code-to-constant map, filled once at class load, so callers can turn a stored
 * integer code back into its constant.
 */
package com.lorlalio.business.zdstender.requirement.constants;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @Description 需求审核状态枚举
 */
public enum RequirementApprStatusEnums {
    申请(0, "申请"),
    待审核(1, "待审核"),
    已审核(2, "已审核"),
    审核驳回(3, "审核驳回");

    /**
     * Each constant carries this code and name; the public setters change them on the shared
     * constant for every user of the enum.
     */
    private Integer statusCode;
    private String statusName;
    /**
     * The static block replaces this initial empty map with one built from all constants.
     */
    private static Map<Integer, RequirementApprStatusEnums> enumMap = new HashMap<>();
    static {
    	// The merge function (k1, k2) -> k2 keeps the later constant if two share a code; the four
    	// codes 0 to 3 are distinct, so each maps to exactly one constant.
    	enumMap = EnumSet.allOf(RequirementApprStatusEnums.class).stream().collect(Collectors.toMap(RequirementApprStatusEnums::getStatusCode, Function.identity(),  (k1, k2) -> k2));
    };
    RequirementApprStatusEnums(Integer statusCode, String statusName) {
        this.statusCode = statusCode;
        this.statusName = statusName;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
    
    /**
     * Returns null for a null code or one outside 0 to 3; a code changed later through
     * setStatusCode is not reflected, because the map is built only once.
     */
    public static RequirementApprStatusEnums getByCode(Integer code) {
    	return enumMap.get(code);
    }
}
