package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.PlanIndexDeteailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IPlanIndexDeteailService
 * @Description 营销计划指标分解明细Service
 */
public interface IPlanIndexDeteailService extends IBaseService<PlanIndexDeteailEntity> {

}
