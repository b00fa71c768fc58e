package com.lorlalio.business.prosub.enums;

/**
 * What a settlement's detail sheet holds: the applied amounts, or the first audit's.
 */
public enum SettlerDetailsImportTypeEnum {

    APPLY_AUDIT(0),
    FIREST_AUDIT(1);

    private final Integer code;

    SettlerDetailsImportTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The type of the code, or null when none has it.
     */
    public static SettlerDetailsImportTypeEnum getByCode(Integer code) {
        for (SettlerDetailsImportTypeEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
