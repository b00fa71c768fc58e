/*
 * Defines integration types, each carrying a string code and a description, with a lookup from
 * code to constant through a static map built once when the class loads.
 */
package com.lorlalio.business.weigh.wagon.enums;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum IntegrateTypeEnums {
    广联达_对接送货单("01","广联达-对接送货单")

    ;

    private String code;

    private String description;

    IntegrateTypeEnums(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }
    public String getDescription() {
        return description;
    }
    /**
     * Keyed by code; if two constants ever shared a code, the merge function keeps the
     * later-declared one.
     */
    private static Map<String,IntegrateTypeEnums> enumMap = EnumSet.allOf(IntegrateTypeEnums.class).stream().collect(Collectors.toMap(k->k.getCode(), Function.identity(),(k1, k2)->k2));
    public static IntegrateTypeEnums getEnumByCode(String code){
        // Returns null when no constant has the given code, so callers must check the result.
        return enumMap.get(code);
    }
}
