/*
 * Service contract for ChangeFinanceReportEntity that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeFinanceReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeFinanceReportService extends IBaseService<ChangeFinanceReportEntity> {


}
