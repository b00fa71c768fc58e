/*
 * Flat all-string row for exporting picking-out bills; dates and state are held as text, and
 * detail lines are left out.
 */
package com.lorlalio.business.wzxt.vo;

import lombok.Data;

@Data
public class PickingOutStoreExportVO {

    private String billCode;
    private String billState;
    private String outDate;
    private String orgName;
    private String projectName;
    private String pickingUnitName;
    private String pickingName;
    private String creatorName;
    private String creatorTime;
    private String materialNames;
    private String useFor;
}
