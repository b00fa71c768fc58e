package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同付款计划子表 服务类
 */
public interface IOutRmatContractPaymentService extends IBaseService<OutRmatContractPaymentEntity> {


}
