/*
 * Declares the sub-package winning notice service. Save, publish and detail lookups return
 * SubWinnoticeVO, alongside a status change reported as CommonResponse<String>.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubWinnoticeEntity;
import com.lorlalio.business.tender.sub.vo.SubWinnoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包中标通知书主表服务类
 *
 */
public interface ISubWinnoticeService extends IBaseService<SubWinnoticeEntity> {

    SubWinnoticeVO saveWinnotice(Long id);

    SubWinnoticeVO queryDetail(Long searchlid);

    SubWinnoticeVO publishWinnotice(Long id);

    /**
     * Takes a SubWinnoticeEntity, while saveWinnotice takes only an id.
     */
    SubWinnoticeVO saveOrUpdates(SubWinnoticeEntity subWinnoticeEntity);

    /**
     * Has the same shape as the advice service's changeStatus, but its third argument is a bill
     * code, not a reason.
     */
    CommonResponse<String> changeStatus(Long id, int billState, String qyBillCode);
}
