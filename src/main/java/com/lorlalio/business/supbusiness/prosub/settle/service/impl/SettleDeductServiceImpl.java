/*
 * Loads all deduct rows of one settlement with an equality filter on settle_id, supplying the
 * deduct list when a bill is read with its children.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDeductEntity;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleDeductMapper;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("settleDeductService")
public class SettleDeductServiceImpl extends BaseServiceImpl<SettleDeductMapper, SettleDeductEntity> implements ISettleDeductService {
    @Override
    public List<SettleDeductEntity> queryListBySettleId(Long settleId) {
        QueryWrapper<SettleDeductEntity> query = new QueryWrapper<>();
        // No tenant condition is added; scoping relies on the settle id coming from a header
        // already filtered by tenant.
        query.eq("settle_id", settleId);
        return super.list(query);
    }
}
