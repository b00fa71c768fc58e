/*
 * Binds BaseServiceImpl to RentInviteDetailMapper and RentInviteDetailEntity for generic
 * operations, and adds a bulk delete keyed by a parent invite id.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentInviteDetailEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteDetailMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租招标明细
 *
 */
@Service("rentInviteDetailService")
public class RentInviteDetailServiceImpl extends BaseServiceImpl<RentInviteDetailMapper, RentInviteDetailEntity> implements IRentInviteDetailService {


    /**
     * Hands the id to the inherited baseMapper's delByInviteId and returns nothing; the id is not
     * checked, so a null reaches the mapper as it stands.
     */
    @Override
    public void delByInviteId(Long inviteId) {
        baseMapper.delByInviteId(inviteId);
    }
}
