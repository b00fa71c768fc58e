/*
 * Declares the service contract for DutyAssessPlanDetailEntity records, adding nothing beyond the
 * generic IBaseService operations.
 */
package com.lorlalio.business.costplan.service;

import com.lorlalio.business.costplan.bean.DutyAssessPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDutyAssessPlanDetailService extends IBaseService<DutyAssessPlanDetailEntity> {
}
