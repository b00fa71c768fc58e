package com.lorlalio.business.pro.income.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cost subjects that an imported budget row names by its code (the subject of the row is then
 * this name); rows of 增值税 are not budget rows.
 */
public enum SubjectEnum {

    人工费("RGF", "人工费"),
    材料费("CLF", "材料费"),
    机械费("JXF", "机械费"),
    管理费("GLF", "管理费"),
    利润("LR", "利润"),
    规费("GF", "规费"),
    增值税("ZZS", "增值税");

    private final String subjectCode;
    private final String subjectName;

    SubjectEnum(String subjectCode, String subjectName) {
        this.subjectCode = subjectCode;
        this.subjectName = subjectName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public static List<String> getCodeList() {
        List<String> codes = new ArrayList<>();
        for (SubjectEnum value : values()) {
            codes.add(value.subjectCode);
        }
        return codes;
    }

    public static String getNameByCode(String code) {
        for (SubjectEnum value : values()) {
            if (value.subjectCode.equals(code)) {
                return value.subjectName;
            }
        }
        return null;
    }
}
