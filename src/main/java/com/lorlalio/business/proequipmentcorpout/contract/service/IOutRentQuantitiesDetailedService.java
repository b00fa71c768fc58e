package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-合同工程量服务接口类
 * @ClassName IOutRentQuantitiesDetailedService
 */
public interface IOutRentQuantitiesDetailedService extends IBaseService<OutRentQuantitiesDetailedEntity> {

}
