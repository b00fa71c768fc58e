/*
 * Lists supplier modification types, each pairing a display name with a short code. A static
 * name-keyed map, built once at class initialization, turns a received name back into its
 * constant.
 */
package com.lorlalio.business.zdssupplier.cons.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SupplierModifyTypeEnum {

    物资是否PO供应商调整("物资-是否PO供应商调整", "matPO"),

    物资战略协议调整("物资-战略协议调整", "matStrategicAgreement"),

    分包是否公开询价推荐所属行业("分包-是否公开询价推荐、所属行业", "subPublicInquirySector"),

    分包战略协议调整("分包-战略协议调整", "subStrategicAgreement"),

    分包专业规模("分包-专业规模", "subMajorScale");

    private final String name;
    private final String code;

    private static Map<String, SupplierModifyTypeEnum> enumMap = new HashMap<>();
    static {
        // Keys are the full display names, including hyphen and Chinese comma. For example,
        // "分包-专业规模" resolves to the constant with code subMajorScale. The constant's identifier,
        // which has no hyphen, does not match.
        enumMap = EnumSet.allOf(SupplierModifyTypeEnum.class)
                .stream().collect(Collectors.toMap(SupplierModifyTypeEnum::getName, Function.identity(), (k1, k2) -> k2));
    }

    SupplierModifyTypeEnum(String name, String code) {
        this.name = name;
        this.code = code;

    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public static SupplierModifyTypeEnum getEnumByName(String modifyTypeName) {

        // Returns null for any name that is not a key.
        return enumMap.get(modifyTypeName);
    }

}
