/*
 * Declares the sporadic "other" pay service as the plain IBaseService template over
 * PaySporadicOtherEntity.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PaySporadicOtherEntity;
import com.lorlalio.business.finance.service.IPaySporadicOtherService;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaySporadicOtherService extends IBaseService<PaySporadicOtherEntity> {
}
