/*
 * Declares the operations on OtherWinnoticeEntity: save, detail lookup and publish by Long id, a
 * save-or-update from an entity, and a status change.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherWinnoticeEntity;
import com.lorlalio.business.tender.other.vo.OtherWinnoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 中标通知书 服务类
 * </p>
 *
 */
public interface IOtherWinnoticeService extends IBaseService<OtherWinnoticeEntity> {

    OtherWinnoticeVO saveWinnotice(Long id);

    OtherWinnoticeVO queryDetail(Long id);

    OtherWinnoticeVO publishWinnotice(Long id);

    /**
     * The only method here that takes an entity rather than an id; it still returns a view object.
     */
    OtherWinnoticeVO saveOrUpdates(OtherWinnoticeEntity entity);

    /**
     * Takes an id, an int operation type and a reason, and wraps its String outcome in a
     * CommonResponse.
     */
    CommonResponse<String> changeStatus(Long id, int operatetype, String reason);
}
