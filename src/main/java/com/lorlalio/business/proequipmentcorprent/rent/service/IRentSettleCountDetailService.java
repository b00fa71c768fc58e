package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettleCountDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentSettleCountDetailEntity)表服务接口
 */
public interface IRentSettleCountDetailService extends IBaseService<RentSettleCountDetailEntity> {

}
