/*
 * Handles the lifecycle hooks of the part-time job assignment bill, registered as the Spring bean
 * userJobAdd. Submission first stamps the stored record's submit time. Approval reloads the
 * record, maps it to a UserJobAddVO and passes it to the HR API's jobAddEffect, returning that
 * response directly. Every withdrawal request is refused with an error, and all other hooks return
 * success with no side effects.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hr.api.IUserChangeApi;
import com.lorlalio.business.hrm.bean.UserJobAddEntity;
import com.lorlalio.business.hrm.service.IUserJobAddService;
import com.lorlalio.business.hrm.vo.UserJobAddVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userJobAdd")
public class UserJobAddBpmServiceImpl implements ICommonBusinessService {
    /**
     * Source of UserJobAddEntity records, read by id in both data-touching hooks and written back
     * after submission.
     */
    @Autowired
    private IUserJobAddService userJobAddService;

    @Autowired
    private IUserChangeApi hrChangeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String formCode) {
        // The record must already exist for id, since its submit time is set straight away.
        UserJobAddEntity userJobAddEntity = userJobAddService.selectById(id);
        userJobAddEntity.setSubmitTime(new Date());
        userJobAddService.saveOrUpdate(userJobAddEntity,false);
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
        UserJobAddEntity userJobAddEntity = userJobAddService.selectById(id);
        // The VO is a plain field copy of the entity, and no fields are adjusted before the call,
        // unlike the leave and deduct handlers.
        UserJobAddVO vo = BeanMapper.map(userJobAddEntity,UserJobAddVO.class);
        return hrChangeApi.jobAddEffect(vo);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String formCode) {
        // Always fails with a fixed refusal message, whatever id or state arrives.
        return CommonResponse.error("人员兼职任职流程不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

}
