/*
 * Carries a purchase plan's header and lines to and from the plan service. checkParams reads only
 * detailList.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseplan.vo;

import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An equipment purchase plan as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchasePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long projectId;
    private Long orgId;
    /**
     * Starts empty, so checkParams can loop over it without a null check.
     */
    private List<PurchasePlanDetailedEntity> detailList = new ArrayList<>();
}
