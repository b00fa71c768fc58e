/*
 * Lombok @Data row of one bill's totals: tenant, org, project, contract, source and bill identity,
 * type and category, a link, two BigDecimal amounts, a date and a memo.
 */
package com.lorlalio.business.targetcost.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 执行汇总
 */
@Data
public class TotalExecutionVO {

    private Long tenantId;

    private Long orgId;

    private Long projectId;

    private Long contractId;

    private Long sourceId;

    private String billCode;

    private String billType;

    private Integer billCategory;

    private String bussinessType;

    private String linkUrl;

    private BigDecimal money;

    private BigDecimal taxMoney;

    private Long lastSourceId;

    /**
     * A String, so no date parsing or formatting applies.
     */
    private String billDate;

    private String memo;
}
