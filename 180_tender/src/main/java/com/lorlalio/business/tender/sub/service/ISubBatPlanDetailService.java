package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubBatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包执行计划明细服务类
 *
 */
public interface ISubBatPlanDetailService extends IBaseService<SubBatPlanDetailEntity> {

}
