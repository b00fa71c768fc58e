/*
 * Saves a delivery record keyed by its source id. If a row with that source id is already stored,
 * the incoming record replaces it in place and keeps the stored check status. Otherwise it is
 * stored as a new row, with check status 0 unless one was given.
 */
package com.lorlalio.business.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rent.bean.RentDeliveryEntity;
import com.lorlalio.business.rent.mapper.RentDeliveryMapper;
import com.lorlalio.business.rent.service.IRentDeliveryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("rentDeliveryService")
public class RentDeliveryServiceImpl extends BaseServiceImpl<RentDeliveryMapper, RentDeliveryEntity> implements IRentDeliveryService {

    @Override
    public RentDeliveryEntity saveSupplierDelivery(RentDeliveryEntity entity) {
        // Incoming id and version are dropped, so only the source id decides which stored row is
        // replaced. A record without a source id is saved as a new row.
        entity.setId(null);
        entity.setVersion(null);
        // getOne with false returns the first match instead of throwing when several rows share
        // the source id.
        RentDeliveryEntity old = entity.getSourceId() == null ? null
                : getOne(new LambdaQueryWrapper<RentDeliveryEntity>().eq(RentDeliveryEntity::getSourceId, entity.getSourceId()), false);
        if (old != null) {
            entity.setId(old.getId());
            entity.setVersion(old.getVersion());
            entity.setCheckStatus(old.getCheckStatus());
        } else if (entity.getCheckStatus() == null) {
            entity.setCheckStatus(0);
        }
        super.saveOrUpdate(entity, false);
        return entity;
    }
}
