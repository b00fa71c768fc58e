/*
 * Plain holder for seven string values, and the all-args constructor takes them in declaration
 * order, from fileTopic to parentOrgName.
 */
package com.lorlalio.business.quatity.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReviewPlanExcelPo {
    private String fileTopic;
    private String reviewPlanFile;
    private String uploadTime;
    private String uploader;
    private String uploadProject;
    private String orgName;
    private String parentOrgName;
}
