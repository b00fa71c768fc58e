/*
 * Transfer form of a cost detail row, posted to saveCostDetail and copied by name into
 * CostDetailEntity, so a field here carries over only if the entity has one with the same name.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 实际成本明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CostDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Long subjectId;

    private String subjectCode;

    private String subjectName;

    private Long wbsId;

    private String wbsCode;

    private String wbsName;

    /**
     * All stored rows with this sourceId are replaced together when the bill pushes again.
     */
    private Long sourceId;

    private Long sourceDetailId;

    private String sourceType;

    private String sourceTabType;

    private String sourceBillCode;

    private String sourceBillName;

    private String sourceBillUrl;

    private BigDecimal num;

    private BigDecimal happenMny;

    private BigDecimal happenTaxMny;

    private Date happenDate;

    private String createUserName;

    /**
     * Only rows holding 1 here count in getCostMonth.
     */
    private Integer effectiveStatus;

    /** 成本类型（人工、材料、机械、间接费…）及名称 */
    private Integer costType;

    private String costTypeName;

    /** 期间 yyyy-MM */
    private String period;

    /** 是否分摊：0 否 1 是 */
    private Integer shareFlag;
}
