package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanHistorySubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentTotalPlanHistorySubEntity)表服务接口
 */
public interface IRentTotalPlanHistorySubService extends IBaseService<RentTotalPlanHistorySubEntity> {

}
