package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement fee row as pushed to the supplier centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupSettlementFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
