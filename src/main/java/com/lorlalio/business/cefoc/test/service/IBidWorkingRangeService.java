/*
 * Service contract for BidWorkingRangeEntity; all its operations are inherited from IBaseService.
 */
package com.lorlalio.business.cefoc.test.service;

import com.lorlalio.business.cefoc.test.bean.BidWorkingRangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBidWorkingRangeService extends IBaseService<BidWorkingRangeEntity> {

}
