/*
 * Service contract for sign-up approvals: it takes a supplier's sign-up and passes a sign result
 * on, either through a queue or by a direct push.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.SupapproveEntity;
import com.lorlalio.business.zdstender.talk.vo.CecSignResultVO;
import com.lorlalio.business.zdstender.talk.vo.SupapproveVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupapproveService extends IBaseService<SupapproveEntity> {

    /**
     * In SupapproveServiceImpl this only enqueues the result; the push itself is done by
     * pushSupapproveDataToBranch.
     */
    void asyncSupapproveDataToSub(CecSignResultVO vo);

    void pushSupapproveDataToBranch(CecSignResultVO vo);

    SupapproveVO signUp(SupapproveVO vo);
}
