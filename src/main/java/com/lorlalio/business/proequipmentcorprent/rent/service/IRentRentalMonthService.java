package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * (RentRentalMonthEntity)表服务接口
 */
public interface IRentRentalMonthService extends IBaseService<RentRentalMonthEntity> {

}
