/*
 * Service contract for DeductionEntity adding three push-related operations: sending a bill to a
 * named supCenter with a CooperateVO, withdrawing a pushed bill from that supCenter, and handling
 * a sign-sync request arriving as an HttpServletRequest. IMeasureService, IPickingService and
 * IRegistrationService declare the same trio for their own entities.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.DeductionEntity;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IDeductionService extends IBaseService<DeductionEntity> {

    boolean pushBillToSupCenter(DeductionEntity order, String supCenter, CooperateVO cooperateVO);

    boolean delPushBill(DeductionEntity order, String supCenter);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

}
