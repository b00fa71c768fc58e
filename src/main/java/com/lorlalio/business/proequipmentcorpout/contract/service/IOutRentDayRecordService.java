package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-补充合同-合同日租赁变更记录服务接口类
 * @ClassName IOutRentDayRecordService
 */
public interface IOutRentDayRecordService extends IBaseService<OutRentDayRecordEntity> {

}
