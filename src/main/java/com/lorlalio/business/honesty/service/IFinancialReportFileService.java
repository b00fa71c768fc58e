/*
 * Service contract for FinancialReportFileEntity. It is empty and inherits everything from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.FinancialReportFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFinancialReportFileService extends IBaseService<FinancialReportFileEntity> {
}
