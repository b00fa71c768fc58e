/*
 * Service contract for start work reports that adds nothing beyond IBaseService typed to their
 * entity.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.StartWorkReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStartWorkReportService extends IBaseService<StartWorkReportEntity> {
}
