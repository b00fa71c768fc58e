/*
 * Fetches delivery detail rows for a set of parent delivery ids by building a MyBatis-Plus query
 * and running it through the list method inherited from BaseServiceImpl.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupDeliveryDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("supDeliveryDetailService")
public class SupDeliveryDetailServiceImpl extends BaseServiceImpl<SupDeliveryDetailMapper, SupDeliveryDetailEntity> implements ISupDeliveryDetailService {

    @Override
    public List<SupDeliveryDetailEntity> getAllByDeliveryIds(List<Long> deliveryIds) {
        QueryWrapper<SupDeliveryDetailEntity> query = new QueryWrapper<>();
        // An IN condition on delivery_id returns the rows of every listed delivery together in one
        // list.
        query.in("delivery_id", deliveryIds);
        return super.list(query);
    }
}
