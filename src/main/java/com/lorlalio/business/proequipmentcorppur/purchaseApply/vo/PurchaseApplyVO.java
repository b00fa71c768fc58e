/*
 * Carries a bill's header fields and its detail lines between callers and services. Lombok
 * generates the accessors, and equals and hashCode include the BaseVO fields.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyDetailedEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An equipment purchase plan as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long projectId;
    private Long orgId;
    private Integer planState;
    /**
     * Starts empty, not null, so callers can add lines right away.
     */
    private List<PurchaseApplyDetailedEntity> detailList = new ArrayList<>();
}
