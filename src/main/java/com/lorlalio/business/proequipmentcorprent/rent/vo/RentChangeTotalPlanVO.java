/*
 * Carries a total plan change, identified by code, changeVersion and totalId, with per-detail
 * amounts in totalPlanSubList.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import java.util.List;
import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentChangeTotalPlan that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentChangeTotalPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Has no initialiser, so it stays null until set; check for null before iterating.
     */
    private List<RentChangeTotalPlanSubVO> totalPlanSubList;

    private String code;

    private Integer changeVersion;

    private String historyBillCode;

    private Long totalId;
}
