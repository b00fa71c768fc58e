package com.lorlalio.business.proequipmentcorppur.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settled equipment line as it is pushed to the supplier centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupPurchaseSettlementDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

}
