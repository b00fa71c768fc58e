/*
 * Reads the picking rows of one settlement by putting settle_id equal to the given id into a
 * QueryWrapper and running the inherited list query, which returns every matching row.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettlePickingEntity;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettlePickingMapper;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettlePickingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("settlePickingService")
public class SettlePickingServiceImpl extends BaseServiceImpl<SettlePickingMapper, SettlePickingEntity> implements ISettlePickingService {
    @Override
    public List<SettlePickingEntity> queryListBySettleId(Long settleId) {
        QueryWrapper<SettlePickingEntity> query = new QueryWrapper<>();
        query.eq("settle_id", settleId);
        return super.list(query);
    }
}
