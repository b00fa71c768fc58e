package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentTotalPlanSubEntity)表服务接口
 */
public interface IRentTotalPlanSubService extends IBaseService<RentTotalPlanSubEntity> {

}
