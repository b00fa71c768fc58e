/*
 * Spring bean "reportDetailService" that ties ReportDetailMapper to ReportDetailEntity through
 * BaseServiceImpl; it declares nothing itself, so its data access all comes from the base class.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.ReportDetailEntity;
import com.lorlalio.business.zdstender.talk.mapper.ReportDetailMapper;
import com.lorlalio.business.zdstender.talk.service.IReportDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reportDetailService")
public class ReportDetailServiceImpl extends BaseServiceImpl<ReportDetailMapper, ReportDetailEntity> implements IReportDetailService {

}
