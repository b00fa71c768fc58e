package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-补充合同-合同工程量变更记录服务接口类
 * @ClassName IOutRentQuantitiesRecordService
 */
public interface IOutRentQuantitiesRecordService extends IBaseService<OutRentQuantitiesRecordEntity> {

}
