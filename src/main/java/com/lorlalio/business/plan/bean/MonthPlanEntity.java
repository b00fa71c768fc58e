package com.lorlalio.business.plan.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 月计划, as the fill message (TransferVO) carries it; no part reads its columns.
 */
public class MonthPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
