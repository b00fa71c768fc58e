package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.PlanIndexEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IPlanIndexService
 * @Description 营销计划主表Service
 */
public interface IPlanIndexService extends IBaseService<PlanIndexEntity> {

}
