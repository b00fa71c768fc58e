/*
 * Unlike its neighbours, it does not extend BaseVO, so it holds only the three fields declared
 * here.
 */
package com.lorlalio.business.finance.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目报销金额
 */
@Data
public class ProjectReimburseVO {

    private Long projectId;
    private BigDecimal loadReimburseMny;
    private BigDecimal payReimburseMny;
}
