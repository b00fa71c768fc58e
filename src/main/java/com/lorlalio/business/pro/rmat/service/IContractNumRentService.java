package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 台班合同明细服务接口类
 *
 */
public interface IContractNumRentService extends IBaseService<ContractNumRentEntity> {

}
