package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-合同月租赁明细服务接口类
 * @ClassName IOutRentMonthDetailedService
 */
public interface IOutRentMonthDetailedService extends IBaseService<OutRentMonthDetailedEntity> {

}
