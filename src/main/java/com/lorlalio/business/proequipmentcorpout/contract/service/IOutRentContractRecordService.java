package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-补充合同-合同变更记录服务接口类
 * @ClassName IOutRentContractRecordService
 */
public interface IOutRentContractRecordService extends IBaseService<OutRentContractRecordEntity> {

}
