/*
 * Declares the service contract for DutyAssessPlanEntity records, with only the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.costplan.service;

import com.lorlalio.business.costplan.bean.DutyAssessPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDutyAssessPlanService extends IBaseService<DutyAssessPlanEntity> {
}
