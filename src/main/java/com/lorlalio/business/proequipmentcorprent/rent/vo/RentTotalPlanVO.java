/*
 * Holds a total plan's change status and code together with its sub lines.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentTotalPlan that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentTotalPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer changeStatus;

    private String code;

    /**
     * Has no initial value, so it stays null until set, unlike the lists in the settlement VOs.
     */
    private List<RentTotalPlanSubVO> totalPlanSubList;
}
