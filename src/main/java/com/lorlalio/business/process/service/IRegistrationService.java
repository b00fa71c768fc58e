/*
 * Service contract for RegistrationEntity adding a by-id lookup returning a RegistrationVO, the
 * shared push, sign-sync and push-withdrawal operations used by the deduction, measure and picking
 * services, an mnyCtrl amount check over a RegistrationVO, and a setter for a use flag. The push
 * methods take the bill and target supCenter name from the caller, and the sign-sync method reads
 * an HttpServletRequest and returns a String.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.RegistrationEntity;
import com.lorlalio.business.process.vo.RegistrationVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 零工登记单 服务类
 * </p>
 *
 */
public interface IRegistrationService extends IBaseService<RegistrationEntity> {

    /**
     * Unlike the inherited base lookups, returns a RegistrationVO wrapped in a CommonResponse.
     */
    CommonResponse<RegistrationVO> getCommonById(Long id);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean pushBillToSupCenter(RegistrationEntity order, String supCenter, CooperateVO cooperateVO);

    boolean delPushBill(RegistrationEntity order, String supCenter);

    public ParamsCheckVO mnyCtrl(RegistrationVO vo);

    /**
     * Writes the given useFlag value for the registration with this id and returns nothing.
     */
    void updateUseFlag(Long id, Integer useFlag);

}
