/*
 * Service contract for RentMonthRecordEntity that adds no members to those IBaseService declares
 * for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentMonthRecordService extends IBaseService<RentMonthRecordEntity> {

}
