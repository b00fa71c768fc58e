package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同付款明细服务接口类
 *
 */
public interface IContractPaymentService extends IBaseService<ContractPaymentEntity> {

}
