/*
 * Stores supplier deliveries and turns them into acceptance drafts. saveOrUpdates upserts by
 * sourceId, so a resent delivery updates its existing row. queryDetailToCheck copies a delivery
 * that is not closed into a new acceptance VO. closeDelivery marks a delivery closed, and after
 * that queryDetailToCheck refuses it.
 */
package com.lorlalio.business.proequipmentcorprent.rentdelivery.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceVO;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.bean.RentDeliveryEntity;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.mapper.RentDeliveryMapper;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.service.IRentDeliveryService;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.vo.RentDeliveryVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Deliveries of rented equipment that the supplier pushes; an acceptance is made from each
 * until it is closed. Check status: 0 not accepted, 1 partly accepted, 2 closed.
 */
@Service("rentDeliveryService")
public class RentDeliveryServiceImpl extends BaseServiceImpl<RentDeliveryMapper, RentDeliveryEntity> implements IRentDeliveryService {

    /**
     * Only the not-accepted and closed codes are used in this class; no code here sets the
     * partly-accepted status.
     */
    private static final int CHECK_STATUS_NONE = 0;
    private static final int CHECK_STATUS_CLOSED = 2;

    @Override
    public RentDeliveryVO saveOrUpdates(RentDeliveryVO vo) {
        RentDeliveryEntity entity = BeanMapper.map(vo, RentDeliveryEntity.class);
        // The caller's id is dropped, so only a match on sourceId can make this save an update.
        entity.setId(null);
        if (vo.getSourceId() != null) {
            LambdaQueryWrapper<RentDeliveryEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(RentDeliveryEntity::getSourceId, vo.getSourceId());
            // Passing false makes getOne return the first match instead of throwing when several
            // rows share the sourceId.
            RentDeliveryEntity old = super.getOne(wrapper, false);
            if (old != null) {
                entity.setId(old.getId());
                entity.setVersion(old.getVersion());
                entity.setBillCode(old.getBillCode());
                // Keeping the stored bill code and check status means a resend cannot reset them;
                // for example, a delivery at status 2 stays closed.
                entity.setCheckStatus(old.getCheckStatus());
            }
        }
        // Rows that are new or have no sourceId start at 0, not accepted.
        if (entity.getCheckStatus() == null) {
            entity.setCheckStatus(CHECK_STATUS_NONE);
        }
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, RentDeliveryVO.class);
    }

    @Override
    public RentAcceptanceVO queryDetailToCheck(Long id) {
        RentDeliveryEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("发货单不存在！");
        }
        // The null check comes first because comparing a null Integer with == would throw on
        // unboxing.
        if (entity.getCheckStatus() != null && entity.getCheckStatus() == CHECK_STATUS_CLOSED) {
            throw new BusinessException("发货单已关闭！");
        }
        RentAcceptanceVO vo = BeanMapper.map(entity, RentAcceptanceVO.class);
        // Id and version are cleared so the acceptance is saved as a new record and does not reuse
        // the delivery's row identity.
        vo.setId(null);
        vo.setVersion(null);
        return vo;
    }

    @Override
    public RentDeliveryVO closeDelivery(Long id) {
        RentDeliveryEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("发货单不存在！");
        }
        // The current status is not checked, so closing a delivery that is already closed just
        // saves it again.
        entity.setCheckStatus(CHECK_STATUS_CLOSED);
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, RentDeliveryVO.class);
    }
}
