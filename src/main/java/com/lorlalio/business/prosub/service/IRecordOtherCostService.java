package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 标准化办公单其他计价 服务类
 * </p>
 *
 */
public interface IRecordOtherCostService extends IBaseService<RecordOtherCostEntity> {

}
