package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-合同其他费用明细服务接口类
 * @ClassName IOutRentOtherDetailedService
 */
public interface IOutRentOtherDetailedService extends IBaseService<OutRentOtherDetailedEntity> {

}
