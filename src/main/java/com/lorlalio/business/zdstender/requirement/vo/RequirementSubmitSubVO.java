/*
 * Transfer form of a submission detail row. It carries the material text, the owning pid, and the
 * project and organisation ids with their names and codes.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RequirementSubmitSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    /**
     * Unlike RequirementSubmitSubEntity, this class has no quantity and no unit id; only the unit
     * name travels here.
     */
    private String materialName;
    private String propertyValue;
    private String detailUnitName;
    private String brandNames;
    private String projectName;
    private String projectCode;
    private String professionalEmpName;
    private String projectManagerName;
    private Long pid;
    private Long projectId;
    private Long orgId;
    private String orgName;
    private String orgCode;
    private Long parentOrgId;
    private String parentOrgName;
    private String parentOrgCode;
}
