/*
 * Workflow hooks for the monthly statistics bill, registered as "monthlyStatistics". Only
 * beforeHasBpmBack checks anything. It loads the bill and reads every monthly row of the same
 * project through the mapper. It then throws if any row for a later month is in bill state 1 or 3,
 * which the error message reports as submitted or approved. In effect, a month can be taken back
 * only while no later month of its project has moved on. Every other hook returns success.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.MonthlyStatisticsEntity;
import com.lorlalio.business.steelstructure.income.mapper.MonthlyStatisticsMapper;
import com.lorlalio.business.steelstructure.income.service.IMonthlyStatisticsService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 每月统计表—— 接口实现类
 */
@Service("monthlyStatistics")
public class MonthlyStatisticsBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to load the bill by id in beforeHasBpmBack.
     */
    @Autowired
    private IMonthlyStatisticsService service;

    /**
     * Supplies the project-wide row list; MonthlyStatisticsServiceImpl uses the same query to
     * build its running totals.
     */
    @Autowired
    private MonthlyStatisticsMapper mapper;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String flag) {
        // The bill's project, year and month are the whole input to the check below.
        MonthlyStatisticsEntity data = service.getById(id);
        List<MonthlyStatisticsEntity> list = mapper.getMonthlyStatistics(data.getProjectId());
        // Year and month are unboxed to int so the comparisons below are numeric.
        int year = data.getYear();
        int month = data.getMonth();
        for(MonthlyStatisticsEntity item : list){
            // Compares (year, month) in order: with the bill at year Y month 11, a row at Y+1
            // month 1 counts as later through the year, and a row at Y month 12 through the month.
            // The bill's own row and earlier rows never match, so the bill cannot block itself.
            if(item.getYear() > year || (item.getYear() == year && item.getMonth() > month)){
                // States other than 1 and 3 on later rows do not stop the take-back.
                if(item.getBillState() == 1 || item.getBillState() == 3){
                    // Throwing stops at the first matching row, and the message names that row's
                    // year and month.
                    throw new BusinessException(item.getYear() + "年" + item.getMonth() + "月份的单据已提交或审批通过！");
                }
            }
        }
        // Reached when no later row of the project is in state 1 or 3, including when the project
        // has no other rows.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String flag, String message) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String flag) {
        return CommonResponse.success();
    }
}
