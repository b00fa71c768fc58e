/*
 * Declares the sporadic summary service as the plain IBaseService template bound to
 * PaySporadicSummaryEntity.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PaySporadicSummaryEntity;
import com.lorlalio.business.finance.service.IPaySporadicSummaryService;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaySporadicSummaryService extends IBaseService<PaySporadicSummaryEntity> {
}
