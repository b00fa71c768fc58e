/*
 * Declares the change payment service, adding nothing to the inherited base operations.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangePaymentService extends IBaseService<ChangePaymentEntity> {
}
