/*
 * A plain pair of a project id and its total, not based on BaseVO.
 */
package com.lorlalio.business.material.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目入库金额合计
 */
@Data
public class InstoreAccountSumVO {

    private Long projectId;
    private BigDecimal totalAmount;
}
