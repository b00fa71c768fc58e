/*
 * Lombok pair of a project id and its output amount.
 */
package com.lorlalio.business.income.history;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 项目进度：项目与其产值
 */
@Data
public class ProjectProgressVo {

    private Long projectId;

    private BigDecimal outputMoney;
}
