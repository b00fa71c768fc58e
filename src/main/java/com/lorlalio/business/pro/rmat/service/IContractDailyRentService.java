package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 点工合同明细服务接口类
 *
 */
public interface IContractDailyRentService extends IBaseService<ContractDailyRentEntity> {

}
