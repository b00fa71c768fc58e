package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-补充合同-合同月租赁变更记录服务接口类
 * @ClassName IOutRentMonthRecordService
 */
public interface IOutRentMonthRecordService extends IBaseService<OutRentMonthRecordEntity> {

}
