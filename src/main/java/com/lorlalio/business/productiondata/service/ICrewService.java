/*
 * Service contract for CrewEntity that adds no methods to those IBaseService declares.
 */
package com.lorlalio.business.productiondata.service;

import com.lorlalio.business.productiondata.bean.CrewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICrewService extends IBaseService<CrewEntity> {

}
