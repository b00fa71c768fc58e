package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 其他合同明细服务接口类
 *
 */
public interface IContractOtherService extends IBaseService<ContractOtherEntity> {

}
