/*
 * Enum holding three value groups that reuse the same integers, each constant with a Chinese
 * description. Signing states use 0-2, signatory unit types use 0-1, and platform states use 1-8.
 * Because values repeat across groups, a value alone does not identify a constant, so lookups go
 * through the static mappers. getEnumByAzt maps a platform job-status string,
 * getSignStatusEnumByCode maps this enum's own platform values, and getFinishStatus lists three of
 * those values.
 */
package com.lorlalio.business.signaturemanage.enums;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

@Getter
public enum SignMgrSignatoryEnum {

    //签章状态
    TO_BE_ACTIVATED("待激活", 0),
    TO_BE_SIGNED("待签章", 1),
    COMPLETED("已完成", 2),
    //签章人类型
    INTERNAL_UNIT("内部单位", 0),
    EXTERNAL_UNIT("外部单位", 1),

    //区分不同平台状态
    //契约锁平台
    WAITE_SIGN("待签章", 1),
    WAITE_PARTY_B("待乙方签章", 2),
    WAITE_PARTY_A("待甲方签章", 3),
    SIGNED("已签章（已完成）", 4),
    RETURNED("已退回（已拒签）", 5),
    WITHDRAWN("已撤回", 6),
    EXPIRED("已过期", 7),
    OTHER("其他", 8);

    private final String description;
    private final Integer value;

    public static SignMgrSignatoryEnum getEnumByAzt(String jobStatus) {
        // The strings "0", "1" and "9" each give WAITE_PARTY_B, and "2" falls through to
        // WAITE_PARTY_A. An unlisted string such as "4" gives OTHER, and a null argument makes
        // contains throw NullPointerException.
        if ("0,1,9".contains(jobStatus)) {
            return WAITE_PARTY_B;
        } else if ("2".equals(jobStatus)) {
            return WAITE_PARTY_A;
        } else if ("3".equals(jobStatus)) {
            return SIGNED;
        } else if ("5".equals(jobStatus)) {
            // The platform string "5" maps to WITHDRAWN, while the integer 5 in
            // getSignStatusEnumByCode maps to RETURNED.
            return WITHDRAWN;
        } else if ("7".equals(jobStatus)) {
            return RETURNED;
        }
        return OTHER;
    }

    SignMgrSignatoryEnum(String description, Integer value) {
        this.description = description;
        this.value = value;
    }

    /**
     * Returns the fixed-size list [4, 6, 7] from Arrays.asList, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Integer> getFinishStatus() {
        return Arrays.asList(SIGNED.getValue(), WITHDRAWN.getValue(), EXPIRED.getValue());
    }

    public static SignMgrSignatoryEnum getSignStatusEnumByCode(Integer signStatus) {
        // Switching on an Integer unboxes it, so null throws NullPointerException. Codes 0, 1, 9
        // and anything else outside 2-8 give WAITE_SIGN; for example, 7 gives EXPIRED.
        switch (signStatus) {
            case 2:
                return WAITE_PARTY_B;
            case 3:
                return WAITE_PARTY_A;
            case 4:
                return SIGNED;
            case 5:
                return RETURNED;
            case 6:
                return WITHDRAWN;
            case 7:
                return EXPIRED;
            case 8:
                return OTHER;
            default:
                return WAITE_SIGN;
        }
    }
}
