/*
 * Service contract for PayrollRegisterDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.PayrollRegisterDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayrollRegisterDetailService extends IBaseService<PayrollRegisterDetailEntity> {
}
