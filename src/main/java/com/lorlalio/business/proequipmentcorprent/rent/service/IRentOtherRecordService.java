/*
 * Service contract for RentOtherRecordEntity that adds no members to those IBaseService declares
 * for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentOtherRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentOtherRecordService extends IBaseService<RentOtherRecordEntity> {

}
