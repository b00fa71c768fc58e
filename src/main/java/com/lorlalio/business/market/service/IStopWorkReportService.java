/*
 * Service contract for stop work reports that adds nothing beyond IBaseService typed to their
 * entity.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.StopWorkReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStopWorkReportService extends IBaseService<StopWorkReportEntity> {
}
