/*
 * Maps the actual-cost detail table to a MyBatis-Plus entity with the same field names as
 * CostDetailVO, so BeanMapper copies between them by name. CostDetailServiceImpl replaces,
 * deletes, updates and sums its rows by sourceId and projectId.
 */
package com.lorlalio.business.procost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 实际成本明细：业务单据（sourceId）推送的一行成本；effectiveStatus 1 生效，0 为预提（未生效）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_procost_cost_detail")
public class CostDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long subjectId;
    private String subjectCode;
    private String subjectName;
    private Long wbsId;
    private String wbsCode;
    private String wbsName;
    /**
     * Groups every row one bill pushed; the save, delete and status update in
     * CostDetailServiceImpl all match rows on it.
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
    private Integer effectiveStatus;
    private Integer costType;
    private String costTypeName;
    /**
     * When period is null, the monthly report files the row under the yyyy-MM of its happenDate
     * instead.
     */
    private String period;
    private Integer shareFlag;
}
