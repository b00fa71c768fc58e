package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-合同日租赁明细服务接口类
 * @ClassName IOutRentDayDetailedService
 */
public interface IOutRentDayDetailedService extends IBaseService<OutRentDayDetailedEntity> {

}
