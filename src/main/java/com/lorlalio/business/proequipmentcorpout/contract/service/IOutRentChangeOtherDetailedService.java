package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentChangeOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-变更-合同其他费用服务接口类
 * @ClassName IOutRentChangeOtherDetailedService
 */
public interface IOutRentChangeOtherDetailedService extends IBaseService<OutRentChangeOtherDetailedEntity> {

}
