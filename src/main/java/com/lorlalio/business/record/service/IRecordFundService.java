package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordFundEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标备案表资金信息接口
 */
public interface IRecordFundService extends IBaseService<RecordFundEntity> {

}
