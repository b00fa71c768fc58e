/*
 * Declares the sub-package negotiation header service over SubTalkEntity. Seven of its nine
 * methods return a SubTalkVO, and most of them are keyed by a single Long id.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubTalkEntity;
import com.lorlalio.business.tender.sub.vo.SubTalkDetailVO;
import com.lorlalio.business.tender.sub.vo.SubTalkVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

/**
 * 标段分包谈判主表服务类
 *
 */
public interface ISubTalkService extends IBaseService<SubTalkEntity> {

    SubTalkVO publishTalk(Long id);

    SubTalkVO extendTalk(SubTalkDetailVO subTalkDetailVO);

    SubTalkVO saveTalk(Long id);

    SubTalkVO queryDetail(Long id);


    /**
     * Keyed by a first talk id instead of a plain id.
     */
    SubTalkVO againSaveTalk(Long firstTalkId);

    SubTalkVO replenishSell(Long id);

    /**
     * Returns a boxed Boolean.
     */
    Boolean getSellFull(Long id);

    SubTalkVO saveOrUpdates(SubTalkVO subTalkVO);

    /**
     * Returns an untyped String-to-Object map instead of a VO list.
     */
    Map<String, Object> querySupplierList(Long id);
}
