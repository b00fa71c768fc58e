package com.lorlalio.business.zdsmaterial.sub.settle.service;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ISubSettleRecordService
 * @Description 分包结算指令接口
 **/
public interface ISubSettleRecordService extends IBaseService<SubSettleRecordEntity> {
}
