package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 报停报废合同明细服务接口类
 *
 */
public interface IContractScrapService extends IBaseService<ContractScrapEntity> {

}
