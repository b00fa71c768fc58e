package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 外部租赁合同台账付款计划子表 服务类
 */
public interface IOutRmatContractRecordPaymentService extends IBaseService<OutRmatContractRecordPaymentEntity> {


}
