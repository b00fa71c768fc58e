/*
 * Service contract over BondUpDealEntity: insertOrUpdate takes and returns a BondUpDealVO, and
 * queryDetail by id returns the BondUpDealRentVO shared with the up-back service.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.BondUpDealEntity;
import com.lorlalio.business.finance.vo.BondUpDealRentVO;
import com.lorlalio.business.finance.vo.BondUpDealVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBondUpDealService extends IBaseService<BondUpDealEntity> {
    BondUpDealVO insertOrUpdate(BondUpDealVO vo);

    BondUpDealRentVO queryDetail(Long id);

}
