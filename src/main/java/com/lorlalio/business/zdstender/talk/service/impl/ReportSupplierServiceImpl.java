/*
 * Spring bean "reportSupplierService" bound to ReportSupplierMapper and ReportSupplierEntity. It
 * adds no members, so all its behaviour comes from BaseServiceImpl.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.ReportSupplierEntity;
import com.lorlalio.business.zdstender.talk.mapper.ReportSupplierMapper;
import com.lorlalio.business.zdstender.talk.service.IReportSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reportSupplierService")
public class ReportSupplierServiceImpl extends BaseServiceImpl<ReportSupplierMapper, ReportSupplierEntity> implements IReportSupplierService {

}
