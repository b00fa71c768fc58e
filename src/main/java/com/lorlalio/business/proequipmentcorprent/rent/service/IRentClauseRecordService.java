/*
 * Service contract for RentClauseRecordEntity that declares nothing beyond what IBaseService gives
 * that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentClauseRecordService extends IBaseService<RentClauseRecordEntity> {

}
