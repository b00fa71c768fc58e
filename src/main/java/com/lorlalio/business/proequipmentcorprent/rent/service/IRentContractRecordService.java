/*
 * Service contract for RentContractRecordEntity that declares nothing beyond what IBaseService
 * gives that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractRecordService extends IBaseService<RentContractRecordEntity> {

}
