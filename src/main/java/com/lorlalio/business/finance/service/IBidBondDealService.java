/*
 * Service for bid-bond deal records that adds one save-or-update method to IBaseService; the
 * method takes a BidBondDealVO and returns one.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.BidBondDealEntity;
import com.lorlalio.business.finance.vo.BidBondDealVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标保证金支付
 */
public interface IBidBondDealService extends IBaseService<BidBondDealEntity> {

    BidBondDealVO insertOrUpdate(BidBondDealVO saveOrUpdateVO);
}
