package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentChangeQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-变更-合同工程量服务接口类
 * @ClassName IOutRentChangeQuantitiesService
 */
public interface IOutRentChangeQuantitiesService extends IBaseService<OutRentChangeQuantitiesEntity> {

}
