/*
 * Service contract for BidOepnResultEntity that adds nothing beyond what IBaseService declares.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.BidOepnResultEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBidOepnResultService extends IBaseService<BidOepnResultEntity> {
}
