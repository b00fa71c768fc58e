/*
 * Loads all odd-job rows of one settlement with an equality filter on settle_id, supplying the
 * odd-job list when a bill is read with its children.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleOddjobMapper;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleOddjobService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("settleOddjobService")
public class SettleOddjobServiceImpl extends BaseServiceImpl<SettleOddjobMapper, SettleOddjobEntity> implements ISettleOddjobService {
    @Override
    public List<SettleOddjobEntity> queryListBySettleId(Long settleId) {
        QueryWrapper<SettleOddjobEntity> query = new QueryWrapper<>();
        // No tenant condition is added; scoping relies on the settle id coming from a header
        // already filtered by tenant.
        query.eq("settle_id", settleId);
        return super.list(query);
    }
}
