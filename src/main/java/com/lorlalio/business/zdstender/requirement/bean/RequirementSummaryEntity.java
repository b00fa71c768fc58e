/*
 * Maps a row of table ejc_tender_requirement_summary. It carries the same material, project and
 * organisation columns as a submission detail row. It adds a link to a referencing bill
 * (refBillId, refBillDetailId, refBillCode) and the code of the source bill (sourceBillCode).
 */
package com.lorlalio.business.zdstender.requirement.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_requirement_summary")
public class RequirementSummaryEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class is recompiled,
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String projectCode;
    private Long sourceId;
    private Long sourceMainId;
    private Integer refFlag;
    private String materialCategoryNames;
    private String materialCategoryIds;
    private Long belongUnitId;
    private String belongUnit;
    private Long projectId;
    private String projectName;
    private String orgCode;
    private Long orgId;
    private String orgName;
    private String parentOrgCode;
    private Long parentOrgId;
    private String parentOrgName;
    private String materialTypeName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialName;
    private String materialCode;
    private Long materialId;
    private String propertyValue;
    private String brandIds;
    /**
     * Held exactly as a BigDecimal, as on the detail rows, so totals built from these rows don't
     * pick up floating-point drift.
     */
    private BigDecimal requireNum;
    private String brandNames;
    private Long detailUnitId;
    private String detailUnitName;
    private Long professionalEmpId;
    private String professionalEmpName;
    private Long projectManagerId;
    private String projectManagerName;
    private String sourceBillCode;
    private String refBillCode;
    private Long refBillDetailId;
    private Long refBillId;
}
