/*
 * Service contract for RentEquipmentPlanEntity that adds one batch update taking a list of strings
 * and an Integer equipment status.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentEquipmentPlanService extends IBaseService<RentEquipmentPlanEntity> {

    void updateBatPlanByQuoteType(List<String> nostartEquipmentArray, Integer equipmentStatus);
}
