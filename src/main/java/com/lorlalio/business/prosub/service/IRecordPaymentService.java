package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 标准化办公单付款条款 服务类
 * </p>
 *
 */
public interface IRecordPaymentService extends IBaseService<RecordPaymentEntity> {

}
