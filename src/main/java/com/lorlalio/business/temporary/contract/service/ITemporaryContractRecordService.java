package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工补充协议表服务类
 */
public interface ITemporaryContractRecordService extends IBaseService<TemporaryContractRecordEntity> {

}
