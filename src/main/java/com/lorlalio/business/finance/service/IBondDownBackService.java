/*
 * Service contract over BondDownBackEntity: insertOrUpdate takes and returns a BondDownBackVO, and
 * queryDetail by id returns the BondDownDealRentVO that the down-deal service's lookup also
 * returns.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.BondDownBackEntity;
import com.lorlalio.business.finance.vo.BondDownBackVO;
import com.lorlalio.business.finance.vo.BondDownDealRentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBondDownBackService extends IBaseService<BondDownBackEntity> {
    BondDownBackVO insertOrUpdate(BondDownBackVO vo);

    BondDownDealRentVO queryDetail(Long id);
}
