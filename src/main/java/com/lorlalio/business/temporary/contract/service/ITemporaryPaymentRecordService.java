package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工付款业主台账表服务类
 */
public interface ITemporaryPaymentRecordService extends IBaseService<TemporaryPaymentRecordEntity> {

}
