/*
 * Win-notice service for ProsubWinnoticeEntity with save, detail and publish by id, a
 * save-or-update from an entity, and a status change.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubWinnoticeEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubWinnoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 招采-中标通知
 */
public interface IProsubWinnoticeService extends IBaseService<ProsubWinnoticeEntity> {
    ProsubWinnoticeVO saveWinnotice(Long id);

    ProsubWinnoticeVO queryDetail(Long id);

    ProsubWinnoticeVO publishWinnotice(Long id);

    /**
     * Takes the entity itself, not a VO, yet returns a ProsubWinnoticeVO.
     */
    ProsubWinnoticeVO saveOrUpdates(ProsubWinnoticeEntity winnoticeEntity);

    /**
     * The status is a primitive int, and the result is a CommonResponse wrapping a String.
     */
    CommonResponse<String> changeStatus(Long id,int status,String remark);
}
