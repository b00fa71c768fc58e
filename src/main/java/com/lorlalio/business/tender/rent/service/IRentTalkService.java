/*
 * Declares service operations for RentTalkEntity records on top of IBaseService. Publish, extend,
 * save, re-save, replenish and saveOrUpdates return a RentTalkVO, the sell check returns a
 * Boolean, and the supplier query returns a String-keyed map.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentTalkEntity;
import com.lorlalio.business.tender.rent.vo.RentTalkDetailVO;
import com.lorlalio.business.tender.rent.vo.RentTalkVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IRentTalkService extends IBaseService<RentTalkEntity> {

    public RentTalkVO publishTalk(Long id);

    /**
     * The only method here that takes a RentTalkDetailVO rather than an id or a RentTalkVO.
     */
    RentTalkVO extendTalk(RentTalkDetailVO rentTalkDetailVO);

    RentTalkVO saveTalk(Long id);

    RentTalkVO queryDetail(Long id);

    RentTalkVO againSaveTalk(Long id);

    RentTalkVO replenishSell(Long id);

    Boolean getSellFull(Long id);

    RentTalkVO saveOrUpdates(RentTalkVO talk);

    Map<String, Object> querySupplierList(Long id);

}
