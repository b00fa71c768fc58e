package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.BidBondBackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标保证金退还单
 */
public interface IBidBondBackService extends IBaseService<BidBondBackEntity> {
}
