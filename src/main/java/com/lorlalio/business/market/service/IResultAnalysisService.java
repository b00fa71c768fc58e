/*
 * Service contract for result analyses that adds nothing beyond IBaseService typed to their
 * entity.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ResultAnalysisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IResultAnalysisService extends IBaseService<ResultAnalysisEntity> {
}
