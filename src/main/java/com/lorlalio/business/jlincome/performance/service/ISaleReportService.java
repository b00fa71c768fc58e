/*
 * Service contract for SaleReportEntity that adds nothing to the generic operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.jlincome.performance.service;

import com.lorlalio.business.jlincome.performance.bean.SaleReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISaleReportService extends IBaseService<SaleReportEntity> {
}
