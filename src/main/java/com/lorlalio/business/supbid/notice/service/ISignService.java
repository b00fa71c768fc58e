package com.lorlalio.business.supbid.notice.service;

import com.lorlalio.business.supbid.notice.bean.SignEntity;
import com.lorlalio.business.supbid.notice.vo.SignVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 报名: the suppliers signed up to a notice.
 */
public interface ISignService extends IBaseService<SignEntity> {

    /** Sets the status (and reason) of each supplier's sign-up; false when one has none. */
    Boolean updateSignStatus(List<SignVO> signVOList);

    /** A failed (type 1) or void (type 2) bid: the notice takes the type, every sign-up is out with the reason. */
    Boolean updateBidOut(Long sourceId, Integer type, String outReason);
}
