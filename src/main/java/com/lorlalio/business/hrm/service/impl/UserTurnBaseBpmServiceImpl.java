/*
 * Implements the ICommonBusinessService hooks for the UserTurnBase bill, registered as the bean
 * userTurnBase. Before submission the stored bill gets the current time as its submit time. Before
 * approval the bill is reloaded, mapped into a UserTurnBaseVO and passed to the HR API's
 * userTurnEffect, whose response becomes the hook result. Withdrawal is always rejected with a
 * generic message, and every other hook returns success untouched.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hr.api.IUserChangeApi;
import com.lorlalio.business.hrm.bean.UserTurnBaseEntity;
import com.lorlalio.business.hrm.service.IUserTurnBaseService;
import com.lorlalio.business.hrm.vo.UserTurnBaseVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userTurnBase")
public class UserTurnBaseBpmServiceImpl implements ICommonBusinessService {
    /**
     * Reads and writes UserTurnBaseEntity records by id; no state is kept between hook calls.
     */
    @Autowired
    private IUserTurnBaseService  userTurnBaseService;

    @Autowired
    private IUserChangeApi hrChangeApi;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String formCode) {
        UserTurnBaseEntity userTurnBaseEntity = userTurnBaseService.selectById(id);
        userTurnBaseEntity.setSubmitTime(new Date());
        // Writes the stamped record straight back so the stored bill carries its submit time from
        // this point.
        userTurnBaseService.saveOrUpdate(userTurnBaseEntity,false);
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
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String formCode) {
        UserTurnBaseEntity userChangeEntity = userTurnBaseService.selectById(id);
        // A plain field copy with no extra fields set, unlike the leave handler that overrides
        // changeTime.
        UserTurnBaseVO map = BeanMapper.map(userChangeEntity, UserTurnBaseVO.class);
        return hrChangeApi.userTurnEffect(map);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String formCode) {
        // Unlike the sibling handlers, the refusal message here names no specific bill type; it is
        // returned for any input.
        return CommonResponse.error("此流程不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }
}
