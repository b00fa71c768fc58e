/*
 * Checks run for a 启用单 before it is saved. The start time may not fall before the contract's
 * latest rent calculation date, and the contract check goes to IMaterialService with this bill's
 * name and the "新增" action.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.mapper.StartMapper;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IStartService;
import com.lorlalio.business.rmat.util.DateUtil;
import com.lorlalio.business.rmat.vo.StartVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材料启用单: its checks against the contract's other bills and rent calculations.
 */
@Service("startService")
public class StartServiceImpl extends BaseServiceImpl<StartMapper, StartEntity> implements IStartService {

    @Autowired
    private IMaterialService materialService;

    @Override
    public String validateTime(StartVO startVO, String currentOrgName) {
        // Only contractId goes into the params, so the date is looked up for the whole contract.
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", startVO.getContractId());
        Date lastDate = materialService.getLastDate(params);
        // With no rent calculation yet there is no date to compare, so a message is returned
        // rather than thrown.
        if (lastDate == null) {
            return "未获取最大租金计算日期！";
        }
        // Only a start time earlier than the last date throws; an equal date passes and returns
        // "校验通过！".
        if (DateUtil.compareDate(startVO.getStartTime(), lastDate) < 0) {
            throw new BusinessException(DateUtil.formatDate(startVO.getStartTime()) + "小于最大租金计算日期【"
                    + DateUtil.formatDate(lastDate) + "】，不允许" + currentOrgName + "!");
        }
        return "校验通过！";
    }

    @Override
    public String validateContract(String oldEntityId, Long orgId) {
        return materialService.validateContract(oldEntityId, "启用单", orgId, "新增");
    }
}
