/*
 * Service contract for the per-person salary lines, with only the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.financeintegration.PMSalary.service;

import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPMSalarySystemDetailService extends IBaseService<PMGzDetailEntity> {
}
