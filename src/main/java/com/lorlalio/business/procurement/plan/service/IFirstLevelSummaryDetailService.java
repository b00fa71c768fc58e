/*
 * Service for FirstLevelSummaryDetailEntity; declares nothing beyond IBaseService typed to that
 * entity.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFirstLevelSummaryDetailService extends IBaseService<FirstLevelSummaryDetailEntity> {
}
