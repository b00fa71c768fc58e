/*
 * Drives the employee departure bill through the ICommonBusinessService hooks as the bean
 * userLeave. Submission stamps the stored bill with the current time. Approval maps the bill into
 * a UserChangeVO, replaces its change time with the last work time and sends it to the HR API's
 * userLeaveEffect, returning that response. Withdrawal is always refused, and other hooks succeed
 * without side effects.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hr.api.IUserChangeApi;
import com.lorlalio.business.hrm.bean.UserLeaveEntity;
import com.lorlalio.business.hrm.service.IUserLeaveService;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userLeave")
public class UserLeaveBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IUserLeaveService userLeaveService;

    @Autowired
    private IUserChangeApi hrChangeApi;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String formCode) {
        // The bill must exist for id before its submit time can be set; billState and formCode are
        // not consulted.
        UserLeaveEntity userChangeEntity = userLeaveService.selectById(id);
        userChangeEntity.setSubmitTime(new Date());
        userLeaveService.saveOrUpdate(userChangeEntity,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String formCode,String readAllocation) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long idc, Integer billState, String formCode) {
        // The id parameter is named idc here but plays the same role as id in the other hooks.
        UserLeaveEntity userChangeEntity = userLeaveService.selectById(idc);
        UserChangeVO map = BeanMapper.map(userChangeEntity, UserChangeVO.class);
        // The API receives the last work time as changeTime, replacing any value the field copy
        // set, so the departure is dated by that field.
        map.setChangeTime(userChangeEntity.getLastWorkTime());
        return hrChangeApi.userLeaveEffect(map);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String formCode) {
        // Returns an error with a fixed refusal message for every withdrawal attempt.
        return CommonResponse.error("人员离职流程不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }
}
