/*
 * Declares the service for sporadic equipment pay records: the IBaseService template bound to
 * PaySporadicEquipmentRecordEntity, with no extra methods.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PaySporadicEquipmentRecordEntity;
import com.lorlalio.business.finance.service.IPaySporadicEquipmentRecordService;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaySporadicEquipmentRecordService extends IBaseService<PaySporadicEquipmentRecordEntity> {
}
