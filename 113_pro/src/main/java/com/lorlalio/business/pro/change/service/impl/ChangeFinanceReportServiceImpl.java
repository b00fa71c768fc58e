/*
 * Registers the Spring bean named changeFinanceReportService, binding ChangeFinanceReportMapper
 * and ChangeFinanceReportEntity as BaseServiceImpl's type parameters; the class body is empty, so
 * its behaviour comes from that base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeFinanceReportEntity;
import com.lorlalio.business.pro.change.mapper.ChangeFinanceReportMapper;
import com.lorlalio.business.pro.change.service.IChangeFinanceReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeFinanceReportService")
public class ChangeFinanceReportServiceImpl extends BaseServiceImpl<ChangeFinanceReportMapper, ChangeFinanceReportEntity> implements IChangeFinanceReportService {

}
