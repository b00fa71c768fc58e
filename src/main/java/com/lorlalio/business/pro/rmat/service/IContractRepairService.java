package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 维修合同明细服务接口类
 *
 */
public interface IContractRepairService extends IBaseService<ContractRepairEntity> {

}
