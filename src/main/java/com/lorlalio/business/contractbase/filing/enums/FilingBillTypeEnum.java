/*
 * Links each contract filing type name to a filing bill type code such as FILING_MATER, and
 * getByName resolves a name through a map built when the class initializes. The first nine names
 * match the type codes in FilingTypeEnum, while outEquipmentRent has no entry there.
 */
package com.lorlalio.business.contractbase.filing.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum FilingBillTypeEnum {
    contractMaterial("contractMaterial", "FILING_MATER"),
    contractConcrete("contractConcrete", "FILING_CONCRE"),
    rmat("rmat", "FILING_RMAT"),
    proSub("proSub", "FILING_PRO"),
    laborSub("laborSub", "FILING_LAB"),
    equipmentRent("equipmentRent", "FILING_RENT"),
    equipmentPurchase("equipmentPurchase", "FILING_PUR"),
    contractAC("contractAC", "FILING_AC"),
    contractOther("contractOther", "FILING_OTHER"),
    outEquipmentRent("outEquipmentRent", "OUT_RENTCORP_CONTRACT")
    ;
    private String typeName;
    private String typeCode;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    private FilingBillTypeEnum(String typeName, String typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    private static Map<String, FilingBillTypeEnum> enumMap = new HashMap<>();
    static {
        // Keyed by typeName, which here equals each constant's name; on a duplicate key the later
        // constant wins.
        enumMap = EnumSet.allOf(FilingBillTypeEnum.class).stream().collect(Collectors.toMap(FilingBillTypeEnum::getTypeName, Function.identity(), (k1, k2) -> k2));
    }

    /**
     * Returns null for a null or unknown name.
     */
    public static FilingBillTypeEnum getByName(String typeName) {
        return enumMap.get(typeName);
    }

}
