/*
 * Adds one batch update to the IBaseService operations for RentEquipmentPlanEntity, keyed by a
 * list of Strings and a single Integer.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentEquipmentPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentEquipmentPlanService extends IBaseService<RentEquipmentPlanEntity> {

    void updateBatPlanByQuoteType(List<String> quoteTypeByOrg, Integer quoteTypeById);


}
