/*
 * Service contract for result details that adds nothing beyond IBaseService typed to their entity.
 */
package com.lorlalio.business.market.service;

import com.lorlalio.business.market.bean.ResultDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IResultDetailService extends IBaseService<ResultDetailEntity> {
}
