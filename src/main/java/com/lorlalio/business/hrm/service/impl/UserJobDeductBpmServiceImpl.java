/*
 * Connects the part-time job removal bill to the ICommonBusinessService hooks under the bean name
 * userJobDeduct. Before submission it records the current time on the stored bill. Before approval
 * it builds a UserChangeVO from the bill plus its detail rows and sends it to the HR API's
 * jobDeductEffect, returning that response. Withdrawal is always rejected, and the other hooks
 * just succeed.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hr.api.IUserChangeApi;
import com.lorlalio.business.hrm.bean.UserJobDeductEntity;
import com.lorlalio.business.hrm.service.IUserJobDeductService;
import com.lorlalio.business.hrm.vo.UserChangeJobDetailVO;
import com.lorlalio.business.hrm.vo.UserChangeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("userJobDeduct")
public class UserJobDeductBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IUserJobDeductService userJobDeductService;

    @Autowired
    private IUserChangeApi hrChangeApi;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String formCode) {
        UserJobDeductEntity userJobDeductEntity = userJobDeductService.selectById(id);
        userJobDeductEntity.setSubmitTime(new Date());
        // The stamped entity is written back at once, so the submit time is stored before any
        // later hook reloads the record.
        userJobDeductService.saveOrUpdate(userJobDeductEntity,false);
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
        UserJobDeductEntity userJobDeductEntity = userJobDeductService.selectById(id);
        // Reuses UserChangeVO rather than a dedicated VO type, so the deduct bill is sent in the
        // same shape as a user change.
        UserChangeVO vo = BeanMapper.map(userJobDeductEntity,UserChangeVO.class);
        // The entity keeps its rows under userJobDeductDetailList while the VO expects
        // userChangeJobDetailList, so the list is converted separately with mapList into
        // UserChangeJobDetailVO items and attached before the call.
        List<UserChangeJobDetailVO> detailVO = BeanMapper.mapList(userJobDeductEntity.getUserJobDeductDetailList(),UserChangeJobDetailVO.class);
        vo.setUserChangeJobDetailList(detailVO);
        return hrChangeApi.jobDeductEffect(vo);
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String formCode) {
        // Refuses every withdrawal with a fixed error message.
        return CommonResponse.error("人员兼职免职流程不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String formCode) {
        return CommonResponse.success();
    }




}
