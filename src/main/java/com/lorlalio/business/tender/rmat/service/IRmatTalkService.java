/*
 * Service contract for RmatTalkEntity that adds publish, extend, save, re-save, replenish,
 * save-or-update and detail operations returning RmatTalkVO, plus a Boolean check and a supplier
 * query.
 */
package com.lorlalio.business.tender.rmat.service;

import com.lorlalio.business.tender.rmat.bean.RmatTalkEntity;
import com.lorlalio.business.tender.rmat.vo.RmatTalkDetailVO;
import com.lorlalio.business.tender.rmat.vo.RmatTalkVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IRmatTalkService extends IBaseService<RmatTalkEntity> {



    RmatTalkVO publishTalk(Long id);

    /**
     * Takes a RmatTalkDetailVO rather than an id.
     */
    RmatTalkVO extendTalk(RmatTalkDetailVO talkVo);

    RmatTalkVO saveTalk(Long id);

    RmatTalkVO queryDetail(Long id);
    RmatTalkVO againSaveTalk(Long id);
    RmatTalkVO replenishSell(Long id);
    Boolean getSellFull(Long id);

    RmatTalkVO saveOrUpdates(RmatTalkVO rmatTalkVO);

    /**
     * Returns a String-keyed map with untyped values instead of a view object.
     */
    Map<String, Object> querySupplierList(Long talkId);
}
