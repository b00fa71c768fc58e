/*
 * Declares the service contract for DutyAssessAdjustEntity, whose records
 * DutyAssessAdjustBpmServiceImpl reads by bill id after approval.
 */
package com.lorlalio.business.targetcost.service;

import com.lorlalio.business.targetcost.bean.DutyAssessAdjustEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDutyAssessAdjustService extends IBaseService<DutyAssessAdjustEntity> {

}
