package com.lorlalio.business.consts;

/**
 * The business status of a market project register (its status column): under construction
 * ("1") or stopped ("2"). Start, stop and resume work reports move a project between them.
 */
public enum ProjectBusinessStatusEnum {
    在建("1"),
    停工("2");

    private final String businessStatus;

    ProjectBusinessStatusEnum(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }
}
