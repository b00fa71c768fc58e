/*
 * Gathers one supplier's bid under an invitation and document: the chosen scheme, its amounts, the
 * employee and state, and its score rows nested in stuffRecordScoreVos.
 */
package com.lorlalio.business.tender.stuff.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.stuff.bean.StuffRecordEntity}, with its scores.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StuffRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long documentId;
    private Long templateId;
    private Long supplierId;
    private String supplierName;
    private String taxMemo;
    private Long documentSchemeId;
    private String schemeName;
    /**
     * money and moneyTax are BigDecimal, so the generated equals also compares their scale.
     */
    private BigDecimal money;
    private BigDecimal moneyTax;
    private Long employeeId;
    private String employeeName;
    private Long orgId;
    private Integer billState;
    private List<StuffRecordScoreVO> stuffRecordScoreVos;
}
