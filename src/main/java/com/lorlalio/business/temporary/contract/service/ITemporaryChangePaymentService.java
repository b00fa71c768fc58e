package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工变更合同付款台账服务类
 */
public interface ITemporaryChangePaymentService extends IBaseService<TemporaryChangePaymentEntity> {

}
