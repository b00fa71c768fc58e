/*
 * Maps identity-card types between a string code and an integer elCode, each with a display name;
 * two static maps built once at class load serve lookups in both directions.
 */
package com.lorlalio.business.zdssupplier.cons.enums;

import java.util.HashMap;
import java.util.Map;

public enum ErpLinkerCardTypeEnum {

    护照("PASSPORT", "护照", 2),

    身份证("IDCARD", "身份证", 1),

    港澳通行证("PASSCHECK", "港澳通行证", 3),
    台胞证("CELLSYNDROME", "台胞证", 4);


    private static Map<String, ErpLinkerCardTypeEnum> codeMap = new HashMap<>();
    private static Map<Integer, ErpLinkerCardTypeEnum> elCodeMap = new HashMap<>();
    static {
        for (ErpLinkerCardTypeEnum e : ErpLinkerCardTypeEnum.values()) {
            codeMap.put(e.getCode(), e);
            elCodeMap.put(e.getElCode(), e);
        }
    }

    private String code;
    private String name;
    private Integer elCode;



    ErpLinkerCardTypeEnum(String code, String name, Integer elCode){

        this.code = code;
        this.name = name;
        this.elCode = elCode;

    }

    public Integer getElCode() {
        return elCode;
    }

    public void setElCode(Integer elCode) {
        this.elCode = elCode;
    }

    public String getCode() {
        return code;
    }

    /**
     * The maps are keyed at class load, so changing code or elCode here leaves lookups on the old
     * values.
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





    /**
     * Returns null for a null or unknown code instead of throwing; "PASSPORT" gives 护照, and
     * getElCodeByCode("PASSPORT") gives 2.
     */
    public static String getNameByCode(String code) {
        return codeMap.containsKey(code) ? codeMap.get(code).getName() : null;
    }
    public static Integer getElCodeByCode(String code) {
        return codeMap.containsKey(code) ? codeMap.get(code).getElCode() : null;
    }

    /**
     * Reverse lookup by elCode: 3 gives "PASSCHECK", a missing key gives null.
     */
    public static String getCodeByElCode(Integer elCode) {
        return elCodeMap.containsKey(elCode) ? elCodeMap.get(elCode).getCode() : null;
    }



}
