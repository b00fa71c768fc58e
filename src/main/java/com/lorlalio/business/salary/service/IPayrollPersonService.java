/*
 * Generic CRUD service for PayrollPersonEntity rows, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.PayrollPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayrollPersonService extends IBaseService<PayrollPersonEntity> {
}
