/*
 * Spring bean "reportFileService" that ties ReportFileMapper to ReportFileEntity through
 * BaseServiceImpl; with no members of its own, it only offers the base class's data access.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.ReportFileEntity;
import com.lorlalio.business.zdstender.talk.mapper.ReportFileMapper;
import com.lorlalio.business.zdstender.talk.service.IReportFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reportFileService")
public class ReportFileServiceImpl extends BaseServiceImpl<ReportFileMapper, ReportFileEntity> implements IReportFileService {

}
