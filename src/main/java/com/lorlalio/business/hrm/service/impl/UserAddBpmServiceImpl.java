package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hr.api.IUserChangeApi;
import com.lorlalio.business.hrm.bean.UserAddEntity;
import com.lorlalio.business.hrm.service.IUserAddService;
import com.lorlalio.business.hrm.vo.UserAddVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Workflow callbacks for the bean named userAdd. They stamp the submit time, apply the bill
 * through IUserChangeApi before approval, and always refuse withdrawal.
 */
@Service("userAdd")
public class UserAddBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IUserAddService userAddService;

    @Autowired
    private IUserChangeApi hrChangeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // If selectById returns null, setSubmitTime throws and the submit fails; the time is saved
        // before the submit proceeds.
        UserAddEntity userChangeEntity = userAddService.selectById(billId);
        userChangeEntity.setSubmitTime(new Date());
        userAddService.saveOrUpdate(userChangeEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The entity is mapped to a UserAddVO because userAddEffect takes the VO, not the entity.
        UserAddEntity userAddEntity=userAddService.selectById(billId);
        UserAddVO map = BeanMapper.map(userAddEntity, UserAddVO.class);
        // The API response is returned unchanged, so an error from userAddEffect becomes this
        // hook's result and stops the approval.
        return hrChangeApi.userAddEffect(map);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns an error, so a userAdd bill can never be withdrawn once submitted; the
        // message says the onboarding process cannot be withdrawn.
        return CommonResponse.error("人员入职流程不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
