/*
 * Loads all detail rows of one settlement with an equality filter on settle_id, supplying the
 * detail list when a bill is read with its children.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDetailEntity;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("settleDetailService")
public class SettleDetailServiceImpl extends BaseServiceImpl<SettleDetailMapper, SettleDetailEntity> implements ISettleDetailService {
    @Override
    public List<SettleDetailEntity> queryListBySettleId(Long settleId) {
        QueryWrapper<SettleDetailEntity> query = new QueryWrapper<>();
        // No tenant condition is added; scoping relies on the settle id coming from a header
        // already filtered by tenant.
        query.eq("settle_id", settleId);
        return super.list(query);
    }
}
