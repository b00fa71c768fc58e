/*
 * Shortlist talk service for ProsubTalkEntity: most methods take a Long id and return a
 * ProsubTalkVO, while extendTalk takes a ProsubTalkDetailVO and saveOrUpdates takes a
 * ProsubTalkVO.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubTalkEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkDetailVO;
import com.lorlalio.business.tender.prosub.vo.ProsubTalkVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

/**
 * 供应商入围洽谈
 */
public interface IProsubTalkService extends IBaseService<ProsubTalkEntity> {
    ProsubTalkVO publishTalk(Long id);

    ProsubTalkVO extendTalk(ProsubTalkDetailVO entity);

    ProsubTalkVO saveTalk(Long id);

    ProsubTalkVO queryDetail(Long id);

    ProsubTalkVO againSaveTalk(Long id);

    ProsubTalkVO replenishSell(Long id);

    /**
     * The result is a boxed Boolean; unboxing a null result throws NullPointerException.
     */
    Boolean getSellFull(Long id);

    ProsubTalkVO saveOrUpdates(ProsubTalkVO talkVO);

    /**
     * Returns an untyped Map rather than a VO, so the compiler fixes neither key names nor value
     * types.
     */
    Map<String, Object> querySupplierList(Long id);

}
