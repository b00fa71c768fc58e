/*
 * Service contract for SalaryPayApplyRegisterEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.SalaryPayApplyRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISalaryPayApplyRegisterService extends IBaseService<SalaryPayApplyRegisterEntity> {
}
