/*
 * Spring bean that serves SaleReportEntity rows through SaleReportMapper, with only the operations
 * it inherits from BaseServiceImpl.
 */
package com.lorlalio.business.jlincome.performance.service.impl;

import com.lorlalio.business.jlincome.performance.bean.SaleReportEntity;
import com.lorlalio.business.jlincome.performance.mapper.SaleReportMapper;
import com.lorlalio.business.jlincome.performance.service.ISaleReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name saleReportService lets other beans inject it by that name instead of the
 * default name taken from the class.
 */
@Service("saleReportService")
public class SaleReportServiceImpl extends BaseServiceImpl<SaleReportMapper, SaleReportEntity> implements ISaleReportService {
}
