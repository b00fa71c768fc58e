/*
 * Declares the OtherTalkEntity service operations: publish, extend, save, query, re-save,
 * replenish, a fullness check, a save-or-update and a supplier map, most of them keyed by one Long
 * id.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherTalkEntity;
import com.lorlalio.business.tender.other.vo.OtherTalkDetailVO;
import com.lorlalio.business.tender.other.vo.OtherTalkVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

/**
 * <p>
 * 其他生产资料采购谈判；比价采购谈判/询价采购谈判 服务类
 * </p>
 *
 */
public interface IOtherTalkService extends IBaseService<OtherTalkEntity> {

    OtherTalkVO publishTalk(Long talkId);

    /**
     * The only method here that takes an OtherTalkDetailVO instead of an id.
     */
    OtherTalkVO extendTalk(OtherTalkDetailVO talkDetailVO);

    OtherTalkVO saveTalk(Long id);

    OtherTalkVO queryDetail(Long id);

    OtherTalkVO againSaveTalk(Long id);

    OtherTalkVO replenishSell(Long id);

    /**
     * Returns a boxed Boolean, which may be null.
     */
    Boolean getSellFull(Long id);

    OtherTalkVO saveOrUpdates(OtherTalkVO talkVO);

    /**
     * Returns a loosely typed map from String keys to Object values, not a typed list.
     */
    Map<String, Object> querySupplierList(Long id);
}
