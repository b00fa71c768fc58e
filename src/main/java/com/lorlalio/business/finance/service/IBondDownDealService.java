/*
 * Service contract over BondDownDealEntity: insertOrUpdate takes and returns a BondDownDealVO, and
 * queryDetail by id returns the BondDownDealRentVO shared with the down-back service's lookup.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.BondDownDealEntity;
import com.lorlalio.business.finance.vo.BondDownDealRentVO;
import com.lorlalio.business.finance.vo.BondDownDealVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBondDownDealService extends IBaseService<BondDownDealEntity> {
    BondDownDealVO insertOrUpdate(BondDownDealVO vo);

    BondDownDealRentVO queryDetail(Long id);
}
