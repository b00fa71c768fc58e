package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentChangeContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-变更-合同付款方式服务接口类
 * @ClassName IOutRentChangeContractPaymentService
 */
public interface IOutRentChangeContractPaymentService extends IBaseService<OutRentChangeContractPaymentEntity> {

}
