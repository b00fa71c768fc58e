/*
 * Adds only sumOffsetMny to BaseVO, as a BigDecimal so that summed amounts keep exact decimals.
 */
package com.lorlalio.business.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 分包结算单；sumOffsetMny 是合同在一个组织下已生效结算单的累计抵扣金额
 */
@Data
public class SubSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal sumOffsetMny;
}
