/*
 * Hooks one kind of bill, expert fee bills, into the shared workflow lifecycle through
 * ICommonBusinessService, and the workflow calls these before and after hooks around submit,
 * withdrawal, rejection, approval and abstention. Every hook returns success at once except
 * beforeApprovalProcessor. Before approval, that hook loads the fee bill and its detail lines,
 * then fetches the expert extraction records those lines point to. It aborts approval with a
 * BusinessException when an extraction record's effective date no longer matches the date copied
 * into the fee detail.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertFeeDetailEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertFeeEntity;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionService;
import com.lorlalio.business.procurement.perform.service.IExpertFeeService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is how this implementation is looked up for this bill type, so renaming it breaks
 * the link to the workflow.
 */
@Service("expertFee")
public class ExpertFeeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IExpertFeeService service;

    /**
     * Gives read access to the expert extraction records that fee detail lines point to through
     * their source main id.
     */
    @Autowired
    private IExpertExtractionService extractionService;


    /**
     * A no-op hook: returning success lets the workflow continue unchanged.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billType, String assignUser) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long id, Integer state, String billType, String lastTask, Boolean isEnd, String passedTaskId, Map<String, Object> paramsMap) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billType) {
        ExpertFeeEntity expertFeeEntity = service.selectById(id);
        List<ExpertFeeDetailEntity> expertFeeDetailList = expertFeeEntity.getExpertFeeDetailList();
        if(CollectionUtils.isNotEmpty(expertFeeDetailList)){
            Set<Long> sourceMainIds = new HashSet<>();
            // Maps each source main id to the effective date the fee line recorded for it, for the
            // check below.
            Map<Long,Date> dateMap = new HashMap<>();
            for(ExpertFeeDetailEntity expertFeeDetailVO : expertFeeDetailList){
                sourceMainIds.add(expertFeeDetailVO.getSourceMainId());
                // If several lines share a source main id, the last line's date wins.
                dateMap.put(expertFeeDetailVO.getSourceMainId(),expertFeeDetailVO.getEffectiveDate());
            }
            if(CollectionUtils.isNotEmpty(sourceMainIds)){
                LambdaQueryWrapper<ExpertExtractionEntity> lambdaQueryWrapper = Wrappers.lambdaQuery();
                // A single IN query fetches every referenced extraction record.
                lambdaQueryWrapper.in(BaseEntity::getId,sourceMainIds);
                List<ExpertExtractionEntity> list = extractionService.list(lambdaQueryWrapper);
                for(ExpertExtractionEntity expertExtractionEntity:list){
                    Date effectiveDate = expertExtractionEntity.getEffectiveDate();
                    // A record with no effective date passes. When the record has a date, the fee
                    // line must hold the same instant: a null line date or any different time
                    // throws.
                    if(null != effectiveDate && (null == dateMap.get(expertExtractionEntity.getId()) || effectiveDate.compareTo(dateMap.get(expertExtractionEntity.getId())) != 0)){
                        // Throwing here blocks approval and tells the user to fetch the latest
                        // expert extraction records.
                        throw new BusinessException("请重新获取最新的专家抽取记录数据!");
                    }
                }
            }
        }
        // Also reached when the bill has no detail lines, so such bills approve without any check.
        return CommonResponse.success();
    }

    /**
     * Like the other hooks that follow, this does nothing after approval.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billType) {

        return CommonResponse.success();
    }


}
