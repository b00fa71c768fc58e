package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A control rule of a batch plan with the plan rows it names (planIds, comma-separated row ids).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BatPlanControlVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String planIds;

    private List<BatPlanDetailVO> children = new ArrayList<>();
}
