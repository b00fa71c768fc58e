/*
 * Service contract for RentChangeContractClauseEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeContractClauseService extends IBaseService<RentChangeContractClauseEntity> {

}
