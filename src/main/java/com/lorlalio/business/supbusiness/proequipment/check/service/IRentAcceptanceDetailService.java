/*
 * Service contract for acceptance detail rows that declares nothing of its own and only binds
 * IBaseService to RentAcceptanceDetailEntity.
 */
package com.lorlalio.business.supbusiness.proequipment.check.service;

import com.lorlalio.business.supbusiness.proequipment.check.bean.RentAcceptanceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentAcceptanceDetailService extends IBaseService<RentAcceptanceDetailEntity> {


}
