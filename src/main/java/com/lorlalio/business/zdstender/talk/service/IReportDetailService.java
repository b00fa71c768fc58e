/*
 * Service contract for ReportDetailEntity, adding nothing to the methods of IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.ReportDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReportDetailService extends IBaseService<ReportDetailEntity> {

}
