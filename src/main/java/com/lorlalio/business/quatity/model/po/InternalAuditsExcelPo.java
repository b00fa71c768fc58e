/*
 * Plain holder for eight string values, filled either one setter at a time or all at once through
 * the generated constructor.
 */
package com.lorlalio.business.quatity.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InternalAuditsExcelPo {
    private String type;
    private String auditReportsName;
    private String auditReports;
    private String auditPlanName;
    private String auditPlan;
    /**
     * Kept as a String, so nothing here checks any date format.
     */
    private String uploadTime;
    private String orgName;
    private String parentOrgName;
}
