/*
 * Service contract for UnitDetailEntity that adds nothing to the CRUD inherited from IBaseService.
 */
package com.lorlalio.business.procost.service;

import com.lorlalio.business.procost.bean.UnitDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUnitDetailService extends IBaseService<UnitDetailEntity> {

}
