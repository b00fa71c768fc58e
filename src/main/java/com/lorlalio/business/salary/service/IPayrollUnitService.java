/*
 * Generic CRUD service for PayrollUnitEntity rows, adding no methods of its own.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.PayrollUnitEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayrollUnitService extends IBaseService<PayrollUnitEntity> {
}
