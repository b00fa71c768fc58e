package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-补充合同-合同付款方式变更记录服务接口类
 * @ClassName IOutRentContractPaymentRecordService
 */
public interface IOutRentContractPaymentRecordService extends IBaseService<OutRentContractPaymentRecordEntity> {

}
