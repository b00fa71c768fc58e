package com.lorlalio.business.zdssupbusiness.sup.enums;

/**
 * The bill type and file source type under which a file of the company side's archive is kept here when it is
 * first asked for (the codes of the subcontract linker bill type and its qualification files, as
 * zdssupplier's SupLinkerEnum gives them).
 */
public enum SupEnum {
    分包联系人("EJCBT202404000001", "personFile");

    private final String billType;
    private final String values;

    SupEnum(String billType, String values) {
        this.billType = billType;
        this.values = values;
    }

    public String getBillType() {
        return billType;
    }

    public String getValues() {
        return values;
    }
}
