package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryOtherRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工费用其他费用服务类
 */
public interface ITemporaryOtherRecordService extends IBaseService<TemporaryOtherRecordEntity> {

}
