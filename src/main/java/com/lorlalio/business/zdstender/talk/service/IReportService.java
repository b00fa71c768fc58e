/*
 * Service contract for ReportEntity that adds one lookup returning a report's approval view as a
 * ReportVO.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.business.zdstender.talk.vo.ReportVO;

public interface IReportService extends IBaseService<ReportEntity> {

    ReportVO queryApprovalByReportId(Long reportId);
}
