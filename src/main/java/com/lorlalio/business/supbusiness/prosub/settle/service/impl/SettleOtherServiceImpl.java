/*
 * Reads the other-cost rows of one settlement. queryListBySettleId puts an equality condition on
 * the settle_id column into a MyBatis-Plus QueryWrapper and runs it through the inherited list
 * query, returning every matching row.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOtherEntity;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleOtherMapper;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("settleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {
    @Override
    public List<SettleOtherEntity> queryListBySettleId(Long settleId) {
        QueryWrapper<SettleOtherEntity> query = new QueryWrapper<>();
        query.eq("settle_id", settleId);
        return super.list(query);
    }
}
