package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentChangeMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-变更-合同月租赁明细服务接口类
 * @ClassName IOutRentChangeMonthDetailedService
 */
public interface IOutRentChangeMonthDetailedService extends IBaseService<OutRentChangeMonthDetailedEntity> {

}
