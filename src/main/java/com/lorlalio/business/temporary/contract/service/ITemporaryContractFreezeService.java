package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工冻结合同服务类
 */
public interface ITemporaryContractFreezeService extends IBaseService<TemporaryContractFreezeEntity> {

}
