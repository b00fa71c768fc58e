package com.lorlalio.business.consts;

/**
 * The business status of a market project register (its status column, where the register's
 * import writes "1" not started, "2" under construction, "3" finished): under construction, and
 * stopped ("4"). Start, stop and resume work reports move a project between them.
 */
public enum ProjectBusinessStatusEnum {
    在建("2"),
    停工("4");

    private final String businessStatus;

    ProjectBusinessStatusEnum(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }
}
