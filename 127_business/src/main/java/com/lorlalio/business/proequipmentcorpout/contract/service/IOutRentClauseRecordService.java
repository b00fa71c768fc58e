package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-补充合同-合同条款变更记录服务接口类
 * @ClassName IOutRentClauseRecordService
 */
public interface IOutRentClauseRecordService extends IBaseService<OutRentClauseRecordEntity> {

}
