/*
 * Service contract for FinanceReportEntity, offering only what the generic IBaseService declares.
 */
package com.lorlalio.business.pro.supplier.service;

import com.lorlalio.business.pro.supplier.bean.FinanceReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFinanceReportService extends IBaseService<FinanceReportEntity> {

}
