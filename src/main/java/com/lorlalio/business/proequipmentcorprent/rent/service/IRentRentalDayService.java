package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalDayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentRentalDayEntity)表服务接口
 */
public interface IRentRentalDayService extends IBaseService<RentRentalDayEntity> {

}
