/*
 * Holds seven upload-related strings with Lombok accessors and constructors, and the all-args
 * argument order matches field order, with fileTopic first.
 */
package com.lorlalio.business.quality.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReviewPlanExcelPo {
    private String fileTopic;

    private String reviewPlanFile;

    /**
     * Text only, so no timestamp parsing happens here.
     */
    private String uploadTime;

    private String uploader;

    private String uploadProject;

    private String orgName;

    private String parentOrgName;
}
