package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 费用计录
 */
public interface IRecordOtherCostService extends IBaseService<RecordOtherCostEntity> {

}
