/*
 * Service contract for CrewEquipmentEntity that declares nothing beyond what IBaseService
 * provides.
 */
package com.lorlalio.business.productiondata.service;

import com.lorlalio.business.productiondata.bean.CrewEquipmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICrewEquipmentService extends IBaseService<CrewEquipmentEntity> {

}
