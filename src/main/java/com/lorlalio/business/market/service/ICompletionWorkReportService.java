/*
 * Service contract for completion work reports that adds nothing beyond IBaseService typed to
 * their entity.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.CompletionWorkReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICompletionWorkReportService extends IBaseService<CompletionWorkReportEntity> {
}
