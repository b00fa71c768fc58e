/*
 * Plain holder for six string values, with Lombok-generated getters, setters, equals, hashCode and
 * toString.
 */
package com.lorlalio.business.quatity.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CompanyGoalsExcelPo {
    private String type;
    private String targetFileName;
    private String targetFile;
    private String uploadTime;
    private String orgName;
    private String parentOrgName;
}
