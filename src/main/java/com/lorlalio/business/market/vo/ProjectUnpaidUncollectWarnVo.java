package com.lorlalio.business.market.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A project's finance figures as the search index project_finance holds them (contract amount
 * unpaid, contract amount not collected, available funds), with the warn job's results.
 */
@Data
public class ProjectUnpaidUncollectWarnVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tenantId;

    private Long projectId;

    private String projectCode;

    private String name;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    /** 合同未支付金额 */
    private BigDecimal hetongweifukuanjine;

    /** 合同未收款金额 */
    private BigDecimal hetongweishoukuanjine;

    /** 项目可用资金 */
    private BigDecimal xiangmukeyongzijin;

    private Double percent;

    private BigDecimal ratioTaxMny;

    private String warnLevel;
}
