package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentChangeDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-变更-合同日租赁明细服务接口类
 * @ClassName IOutRentChangeDayDetailedService
 */
public interface IOutRentChangeDayDetailedService extends IBaseService<OutRentChangeDayDetailedEntity> {

}
