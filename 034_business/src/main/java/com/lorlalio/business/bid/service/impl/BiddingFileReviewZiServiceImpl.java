/*
 * Spring bean biddingFileReviewZiService implements IBiddingFileReviewZiService. All of its
 * behaviour comes from BaseServiceImpl, which is parameterised with BiddingFileReviewZiMapper and
 * BiddingFileReviewZiEntity. It declares no members of its own, so changes to the inherited
 * operations belong in that base class or in the mapper.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.BiddingFileReviewZiEntity;
import com.lorlalio.business.bid.mapper.BiddingFileReviewZiMapper;
import com.lorlalio.business.bid.service.IBiddingFileReviewZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("biddingFileReviewZiService")
public class BiddingFileReviewZiServiceImpl extends BaseServiceImpl<BiddingFileReviewZiMapper, BiddingFileReviewZiEntity> implements IBiddingFileReviewZiService {

}
