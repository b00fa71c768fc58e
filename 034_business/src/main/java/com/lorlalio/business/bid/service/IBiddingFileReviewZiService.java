/*
 * Service contract for BiddingFileReviewZiEntity, with no operations beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.BiddingFileReviewZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBiddingFileReviewZiService extends IBaseService<BiddingFileReviewZiEntity> {

}
