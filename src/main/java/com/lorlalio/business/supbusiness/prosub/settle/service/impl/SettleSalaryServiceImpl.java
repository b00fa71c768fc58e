/*
 * Looks up the salary lines of one settlement: a Spring bean named settleSalaryService that builds
 * a MyBatis-Plus equality filter on settle_id and returns the matching rows through the inherited
 * list call.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleSalaryEntity;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleSalaryMapper;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleSalaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("settleSalaryService")
public class SettleSalaryServiceImpl extends BaseServiceImpl<SettleSalaryMapper, SettleSalaryEntity> implements ISettleSalaryService {
    @Override
    public List<SettleSalaryEntity> queryListBySettleId(Long settleId) {
        QueryWrapper<SettleSalaryEntity> query = new QueryWrapper<>();
        // The column is named as a string, so renaming settle_id still compiles but breaks this
        // filter.
        query.eq("settle_id", settleId);
        return super.list(query);
    }
}
