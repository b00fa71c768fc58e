/*
 * Declares the sporadic odd-job pay service as the plain IBaseService template over
 * PaySporadicOddjobEntity.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PaySporadicOddjobEntity;
import com.lorlalio.business.finance.service.IPaySporadicOddjobService;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaySporadicOddjobService extends IBaseService<PaySporadicOddjobEntity> {
}
