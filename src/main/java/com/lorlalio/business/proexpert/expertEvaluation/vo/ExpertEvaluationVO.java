/*
 * Carries an evaluation's header fields to callers with the same names and types as
 * ExpertEvaluationEntity, but without its item list.
 */
package com.lorlalio.business.proexpert.expertEvaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家评价 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExpertEvaluationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;
    private String billCode;
    private Integer year;
    private Long orgId;
    private String orgName;
    private Integer expertCount;
    private String isHandleBillCreated;
}
