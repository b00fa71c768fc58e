/*
 * Service contract for MeasureEntity combining an amount check, mnyCtrl, with the same push,
 * sign-sync and push-withdrawal operations declared by the deduction, picking and registration
 * services. The pushed bill and supCenter name are passed in by the caller, and the sign-sync
 * entry point reads its input from an HttpServletRequest and answers with a String.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.MeasureEntity;
import com.lorlalio.business.process.vo.MeasureVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMeasureService extends IBaseService<MeasureEntity> {

    /**
     * The isAdd flag lets the check tell a new MeasureVO from one being changed.
     */
    ParamsCheckVO mnyCtrl(MeasureVO measureVO, boolean isAdd);

    //推单
    boolean pushBillToSupCenter(MeasureEntity order, String supCenter, CooperateVO cooperateVO);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean delPushBill(MeasureEntity order, String supCenter);

}
