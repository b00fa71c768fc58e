package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 变更洽商付款条款 服务类
 * </p>
 *
 */
public interface IChangePaymentService extends IBaseService<ChangePaymentEntity> {

}
