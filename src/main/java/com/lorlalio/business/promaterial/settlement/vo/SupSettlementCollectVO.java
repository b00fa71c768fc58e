package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement's collected bill as pushed to the supplier centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupSettlementCollectVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
