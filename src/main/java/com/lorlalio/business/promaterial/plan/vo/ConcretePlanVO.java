/*
 * Carries a concrete plan header with its rows as a Lombok data bean, whose equality also compares
 * the BaseVO fields.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土需用计划: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConcretePlanVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long projectId;
    private String materialName;
    private Integer planFlag;
    /**
     * Starts as an empty list, so a newly built plan reads zero rows rather than null unless a
     * caller sets null.
     */
    private List<ConcretePlanDetailVO> planDetailList = new ArrayList<>();
}
