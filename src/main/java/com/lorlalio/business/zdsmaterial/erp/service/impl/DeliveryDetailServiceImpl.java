/*
 * Reads and deletes delivery line rows by their delivery_id column. The read returns only rows
 * whose dr flag is 0, while the delete's condition tests delivery_id alone.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.DeliveryDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IDeliveryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The lines of the deliveries.
 */
@Service("deliveryDetailService")
public class DeliveryDetailServiceImpl extends BaseServiceImpl<DeliveryDetailMapper, DeliveryDetailEntity> implements IDeliveryDetailService {

    @Override
    public List<DeliveryDetailEntity> getAllByDeliveryId(Long id) {
        // Returns an empty list when the delivery has no lines with dr 0.
        return super.list(new QueryWrapper<DeliveryDetailEntity>().eq("delivery_id", id).eq("dr", 0));
    }

    @Override
    public void deleteByDeliveryId(Long id) {
        // No dr condition is added here, so lines of this delivery match whatever their dr value.
        baseMapper.delete(new QueryWrapper<DeliveryDetailEntity>().eq("delivery_id", id));
    }
}
