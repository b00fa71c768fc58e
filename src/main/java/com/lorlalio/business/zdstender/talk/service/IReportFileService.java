/*
 * Service contract for ReportFileEntity, adding nothing to the methods of IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.ReportFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReportFileService extends IBaseService<ReportFileEntity> {

}
