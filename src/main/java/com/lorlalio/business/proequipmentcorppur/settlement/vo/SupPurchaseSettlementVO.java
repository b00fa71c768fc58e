/*
 * Bundles a settlement with its equipment lines and fees for pushing to the supplier centre. Both
 * lists start empty rather than null, so callers can add items directly.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase settlement as it is pushed to the supplier centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupPurchaseSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<SupPurchaseSettlementDetailVO> purchaseSettlementDetailList = new ArrayList<>();

    private List<SupPurchaseSettlementFeeVO> purchaseSettlementFeeList = new ArrayList<>();
}
