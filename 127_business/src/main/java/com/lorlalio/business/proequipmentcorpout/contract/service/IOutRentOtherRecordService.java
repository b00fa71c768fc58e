package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentOtherRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-补充合同-合同其他费用变更记录服务接口类
 * @ClassName IOutRentOtherRecordService
 */
public interface IOutRentOtherRecordService extends IBaseService<OutRentOtherRecordEntity> {

}
