package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettleCountEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettleCountEntity)表服务接口
 */
public interface IRentSettleCountService extends IBaseService<RentSettleCountEntity> {

}
