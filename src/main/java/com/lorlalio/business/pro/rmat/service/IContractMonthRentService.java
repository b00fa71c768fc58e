package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 包月合同明细服务接口类
 *
 */
public interface IContractMonthRentService extends IBaseService<ContractMonthRentEntity> {

}
