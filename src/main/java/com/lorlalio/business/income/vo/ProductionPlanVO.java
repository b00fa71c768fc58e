/*
 * Carries a monthly production value plan bill for one contract, with the planned amount in
 * planTaxMny. The plan month is kept twice, as text in planMonth and as a Date in planMonthDate,
 * so set both together.
 */
package com.lorlalio.business.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 月度产值计划
 */
@Data
public class ProductionPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long contractId;

    /** 保存时合同的版本，用于判断合同是否已被更新 */
    private Integer contractVersion;

    private String planMonth;

    private Date planMonthDate;

    private BigDecimal planTaxMny;
}
