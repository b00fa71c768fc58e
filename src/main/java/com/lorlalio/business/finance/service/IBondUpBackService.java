/*
 * Service contract over BondUpBackEntity: insertOrUpdate takes and returns a BondUpBackVO, and
 * queryDetail by id returns the BondUpDealRentVO that the up-deal service's lookup also returns.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.BondUpBackEntity;
import com.lorlalio.business.finance.vo.BondUpBackVO;
import com.lorlalio.business.finance.vo.BondUpDealRentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBondUpBackService extends IBaseService<BondUpBackEntity> {
    BondUpBackVO insertOrUpdate(BondUpBackVO vo);

    BondUpDealRentVO queryDetail(Long id);
}
