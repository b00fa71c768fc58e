/*
 * Checks run for a 停用单 before it is saved. The stop time is compared with the contract's latest
 * rent calculation date, and the contract check goes to IMaterialService under the bill name "停用单"
 * and the "新增" action.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.mapper.StopMapper;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IStopService;
import com.lorlalio.business.rmat.util.DateUtil;
import com.lorlalio.business.rmat.vo.StopVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材料停用单: its checks against the contract's other bills and rent calculations.
 */
@Service("stopService")
public class StopServiceImpl extends BaseServiceImpl<StopMapper, StopEntity> implements IStopService {

    @Autowired
    private IMaterialService materialService;

    @Override
    public String validateTime(StopVO stopVO, String currentOrgName) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", stopVO.getContractId());
        // Looked up by contractId alone, the only key put in the params.
        Date lastDate = materialService.getLastDate(params);
        if (lastDate == null) {
            // No rent calculation date means nothing to compare, so a message is returned and no
            // exception is raised.
            return "未获取最大租金计算日期！";
        }
        // A stop time before the last date throws with both dates in the message; the same day
        // passes.
        if (DateUtil.compareDate(stopVO.getStopTime(), lastDate) < 0) {
            throw new BusinessException(DateUtil.formatDate(stopVO.getStopTime()) + "小于最大租金计算日期【"
                    + DateUtil.formatDate(lastDate) + "】，不允许" + currentOrgName + "!");
        }
        return "校验通过！";
    }

    @Override
    public String validateContract(String oldEntityId, Long orgId) {
        return materialService.validateContract(oldEntityId, "停用单", orgId, "新增");
    }
}
