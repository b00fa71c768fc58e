/*
 * Service contract for resume work reports that adds nothing beyond IBaseService typed to their
 * entity.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ResumeWorkReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IResumeWorkReportService extends IBaseService<ResumeWorkReportEntity> {
}
