/*
 * Plain holder for one uploaded report record, every field a String, so the upload time is kept as
 * text rather than a date.
 */
package com.lorlalio.business.quality.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReviewReportExcelPo {
    private String fileTopic;

    private String fileName;

    private String fileAttachment;

    private String uploadTime;

    private String uploader;

    private String uploadProject;

    private String orgName;

    private String parentOrgName;
}
