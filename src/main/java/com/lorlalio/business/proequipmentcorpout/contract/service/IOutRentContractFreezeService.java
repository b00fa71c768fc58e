package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-合同-补充协议冻结服务接口类
 * @ClassName IOutRentContractFreezeService
 */
public interface IOutRentContractFreezeService extends IBaseService<OutRentContractFreezeEntity> {

}
