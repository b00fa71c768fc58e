/*
 * Service contract for RentDayRecordEntity that declares nothing beyond what IBaseService gives
 * that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDayRecordService extends IBaseService<RentDayRecordEntity> {

}
