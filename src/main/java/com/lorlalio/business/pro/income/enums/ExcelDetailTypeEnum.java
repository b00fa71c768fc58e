package com.lorlalio.business.pro.income.enums;

/**
 * The node type of a row of an imported budget sheet, by its level in the index code: a part (分部),
 * its item (分部明细项), a quota (定额), the unit price make-up of a quota and the labour, material and
 * machine rows below it; the other sheet has categories and their items.
 */
public enum ExcelDetailTypeEnum {

    分部("1"),
    分部_明细项("2"),
    定额("3"),
    定额_单价构成("4"),
    定额_单价构成下人材机明细("5"),
    其他_类别("6"),
    其他_明细项("7");

    private final String code;

    ExcelDetailTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
