/*
 * Maps one row of ejc_targetcost_detail_execution. ExecutionServiceImpl writes these rows in
 * aggPush and reads them back in its controls, filtering by projectId, billCategory, docType,
 * docId and sourceId.
 */
package com.lorlalio.business.targetcost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 执行明细：一次执行（其汇总的项目、单据类别与 sourceId）在一个档案（docType, docId）上的数量与金额
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_targetcost_detail_execution")
public class DetailExecutionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * When pushed, projectId, billCategory and sourceId are overwritten from the owning total row.
     */
    private Long projectId;
    private Integer billCategory;
    private Long categoryId;
    private String categoryCode;
    private String categoryInnerCode;
    private String categoryName;
    private Long contractId;
    private Long docId;
    private Integer docType;
    private Long sourceBillId;
    private Long sourceId;
    private String code;
    private String name;
    private String spec;
    private Long unitId;
    private String unitName;
    private Integer rentType;
    private BigDecimal num;
    private BigDecimal quantityNum;
    private BigDecimal price;
    private BigDecimal taxPrice;
    private BigDecimal taxRate;
    /**
     * Untaxed amount. The controls sum it per docId and skip rows where it is null.
     */
    private BigDecimal money;
    private BigDecimal taxMoney;
    private String billDate;
    private String memo;
    private String linkUrl;
    private Long contractDetailId;
}
