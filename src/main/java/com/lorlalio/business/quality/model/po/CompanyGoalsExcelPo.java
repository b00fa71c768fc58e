/*
 * Holds seven string fields with Lombok-generated accessors, equals, hashCode, toString and both
 * constructors.
 */
package com.lorlalio.business.quality.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CompanyGoalsExcelPo {
    private String type;

    private String targetFileName;

    private String description;

    private String targetFile;

    /**
     * Plain text, so no date format is checked here.
     */
    private String uploadTime;

    private String orgName;

    private String parentOrgName;
}
