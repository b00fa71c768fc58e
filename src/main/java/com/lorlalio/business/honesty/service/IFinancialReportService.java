/*
 * Service contract for FinancialReportEntity. It declares nothing beyond IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.FinancialReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFinancialReportService extends IBaseService<FinancialReportEntity> {
}
