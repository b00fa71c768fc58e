package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProSubBatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 总承包部项目清标方案明细 服务类
 */
public interface IProSubBatPlanDetailService extends IBaseService<ProSubBatPlanDetailEntity> {

}
