package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工解除合同服务类
 */
public interface ITemporaryContractRelieveService extends IBaseService<TemporaryContractRelieveEntity> {

}
