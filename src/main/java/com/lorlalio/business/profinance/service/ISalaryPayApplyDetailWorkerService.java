/*
 * Service contract for SalaryPayApplyDetailWorkerEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.SalaryPayApplyDetailWorkerEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISalaryPayApplyDetailWorkerService extends IBaseService<SalaryPayApplyDetailWorkerEntity> {
}
