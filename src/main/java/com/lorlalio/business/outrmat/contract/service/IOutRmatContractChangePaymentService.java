package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 租赁合同变更付款计划子表 服务类
 */
public interface IOutRmatContractChangePaymentService extends IBaseService<OutRmatContractChangePaymentEntity> {


}
