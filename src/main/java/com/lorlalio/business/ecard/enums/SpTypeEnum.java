package com.lorlalio.business.ecard.enums;

//出差编号
public enum SpTypeEnum {
//    2=本地公出；
//            3=外地出差；
//            5=事假；
//            6=病假；
//            7=婚假；
//            8=产假；
//            10=丧假；
//            11=护理假；
//            14=年休假；
    本地公出(2),外地出差(3),事假(5),病假(6),婚假(7),产假(8),丧假(10),护理假(11),年休假(14);

    /**
     * Codes skip 4, 9, 12 and 13, so match on getCode(), never on ordinal().
     */
    private Integer code;

    private SpTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
