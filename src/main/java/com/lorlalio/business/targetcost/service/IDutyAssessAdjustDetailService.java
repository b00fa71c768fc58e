/*
 * Declares the service contract for DutyAssessAdjustDetailEntity with only the inherited
 * IBaseService operations and no methods of its own.
 */
package com.lorlalio.business.targetcost.service;

import com.lorlalio.business.targetcost.bean.DutyAssessAdjustDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDutyAssessAdjustDetailService extends IBaseService<DutyAssessAdjustDetailEntity> {

}
