/*
 * Keeps the sign-off columns of an apply filing register row in step with workflow events. In
 * beforeInApprovalBack, the sign code picks a column group, and the hook writes the current date,
 * the calling user's id and a fixed opinion text into that group through
 * IApplyFilingRegisterService. The zlkzb code is blocked while the row's acceptance flag is 1.
 * afterApprovalProcessor writes the xmjlb group, and every other hook returns success with no
 * effect.
 */
package com.lorlalio.business.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.prosub.bean.ApplyFilingRegisterEntity;
import com.lorlalio.business.prosub.service.IApplyFilingRegisterService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as "applyFilingRegister", separate from the "applyFilingRegisterService" bean that
 * does the data access.
 */
@Service("applyFilingRegister")
public class ApplyFilingRegisterBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * All reads and writes of the register row go through this service. Each update is a lambda
     * UpdateWrapper filtered by eq on id, so it changes only rows whose id matches.
     */
    @Autowired
    private IApplyFilingRegisterService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    /**
     * The fourth parameter is the sign code. A null, empty or unknown code matches no branch, so
     * no column is written and success is still returned.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billType, String code) {
        Long userid = InvocationInfoProxy.getUserid();
        // The row is read before any branch runs, but only the zlkzb branch uses it.
        ApplyFilingRegisterEntity entity = service.selectById(id);

        // record the approving user, date and opinion for the department named by the sign code
        if(StringUtils.isNotEmpty(code)){
            // Each branch sets one group in a single update: the date column gets a fresh new
            // Date(), the employee column the current user id, and the opinion column the same
            // fixed text. For example, "cwb" fills CwbDate, CwbEmployee and OpinionCwb.
            if(code.equals("wzb")){
                service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                        .set(ApplyFilingRegisterEntity::getJybDate,new Date()).set(ApplyFilingRegisterEntity::getJybEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getOpinionJyb,"同意").eq(ApplyFilingRegisterEntity::getId,id));
            }else if(code.equals("sgjsb")){
                service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                        .set(ApplyFilingRegisterEntity::getGcbDate,new Date()).set(ApplyFilingRegisterEntity::getGcbEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getOpinionGcb,"同意").eq(ApplyFilingRegisterEntity::getId,id));

            }else if(code.equals("zlkzb")){
                // The guard runs before the update, so a blocked step leaves the row untouched.
                // The thrown BusinessException replaces the success response, and any value other
                // than 1 lets the update proceed.
                if(entity.getWhetherAccept() == 1){
                    throw new BusinessException("请先验收合同");
                }
                service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                        .set(ApplyFilingRegisterEntity::getZkbDate,new Date()).set(ApplyFilingRegisterEntity::getZkbEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getOpinionZkb,"同意").eq(ApplyFilingRegisterEntity::getId,id));

            }else if(code.equals("gcdds")){
                service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                        .set(ApplyFilingRegisterEntity::getGcbddDate,new Date()).set(ApplyFilingRegisterEntity::getGcbddEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getOpinionGcbddjj,"同意").eq(ApplyFilingRegisterEntity::getId,id));

            }else if(code.equals("aqbwb")){
                // This code fills two groups, abb and abbbw, with the same user and opinion. Its
                // two dates come from separate new Date() calls and can differ by a few
                // milliseconds.
                service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                        .set(ApplyFilingRegisterEntity::getAbbDate,new Date()).set(ApplyFilingRegisterEntity::getAbbEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getOpinionAbbaq,"同意").set(ApplyFilingRegisterEntity::getAbbbwEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getAbbbwDate,new Date()).set(ApplyFilingRegisterEntity::getOpinionAbbbw,"同意")
                        .eq(ApplyFilingRegisterEntity::getId,id));

            }else if(code.equals("xmjl")){
                service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                        .set(ApplyFilingRegisterEntity::getXmjlbDate,new Date()).set(ApplyFilingRegisterEntity::getXmjlbEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getOpinionXmjlb,"同意").eq(ApplyFilingRegisterEntity::getId,id));

            }else if(code.equals("cwb")){
                service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                        .set(ApplyFilingRegisterEntity::getCwbDate,new Date()).set(ApplyFilingRegisterEntity::getCwbEmployee,userid)
                        .set(ApplyFilingRegisterEntity::getOpinionCwb,"同意").eq(ApplyFilingRegisterEntity::getId,id));

            }
        }

        // Success is returned whether or not a branch wrote anything.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer billState, String billType, String activityId, Boolean isLast, String activityDefineID, Map<String, Object> extension) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    /**
     * Writes the same xmjlb date, employee and opinion columns as the xmjl sign code. If that
     * branch ran earlier, its values are replaced by this later date and by the user id read again
     * here.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billType) {
        Long userid = InvocationInfoProxy.getUserid();
        service.update(new UpdateWrapper<ApplyFilingRegisterEntity>().lambda()
                .set(ApplyFilingRegisterEntity::getXmjlbDate,new Date()).set(ApplyFilingRegisterEntity::getXmjlbEmployee,userid)
                .set(ApplyFilingRegisterEntity::getOpinionXmjlb,"同意").eq(ApplyFilingRegisterEntity::getId,id));
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billType) {
        return CommonResponse.success();
    }
}
