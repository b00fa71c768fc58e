/*
 * Lists the three construction states of an architect's work record, each pairing a status code
 * with its display name.
 */
package com.lorlalio.business.pro.enums;

/**
 * 在建情况 of an architect's record of work (ArchitectDetailEntity.useStatus): 在建、竣工、退场.
 */
public enum UseStatusEnum {

    BUILDING("0", "在建"),
    COMPLETED("1", "竣工"),
    EXITED("2", "退场");

    private final String status;
    private final String statusName;

    UseStatusEnum(String status, String statusName) {
        this.status = status;
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Scans the values in order. An unknown status returns null, and so does a null status,
     * because a constant's code never equals null. For example, "1" gives COMPLETED and "3" gives
     * null.
     */
    public static UseStatusEnum getEnumByStatus(String status) {
        for (UseStatusEnum value : values()) {
            if (value.status.equals(status)) {
                return value;
            }
        }
        return null;
    }
}
