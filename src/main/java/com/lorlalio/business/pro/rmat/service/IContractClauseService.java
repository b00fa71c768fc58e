package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同条款服务接口类
 *
 */
public interface IContractClauseService extends IBaseService<ContractClauseEntity> {

}
