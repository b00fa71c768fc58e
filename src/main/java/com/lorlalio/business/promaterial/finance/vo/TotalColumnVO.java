package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The applied and paid totals of a payment list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TotalColumnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal sumApplyMny;
    private BigDecimal sumPayMny;
}
