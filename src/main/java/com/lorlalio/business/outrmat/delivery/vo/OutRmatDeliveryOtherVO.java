/*
 * Carries one delivery's settle flag, keyed by deliveryId, on top of the fields BaseVO supplies.
 */
package com.lorlalio.business.outrmat.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatDeliveryOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long deliveryId;

    private Integer settleFlag;
}
