/*
 * Carries the template's pass standard and enabled flag to callers, without the item list that the
 * entity holds.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家考核模板 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExpertInspectTemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private BigDecimal passStandard;
    private Boolean isEnabled;
}
