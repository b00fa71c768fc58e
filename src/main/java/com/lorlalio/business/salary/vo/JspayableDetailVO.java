/*
 * Carries per-person totals for one idCard. The two amounts are BigDecimal, null until set, and
 * there is no logic here.
 */
package com.lorlalio.business.salary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 应发补录明细的合计
 */
@Data
public class JspayableDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String idCard;

    private BigDecimal personEndowmentMny;

    private BigDecimal personHouseMny;
}
