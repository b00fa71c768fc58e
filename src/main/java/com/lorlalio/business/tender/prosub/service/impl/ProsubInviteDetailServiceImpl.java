/*
 * Serves ProsubInviteDetailEntity records through BaseServiceImpl. It adds one bulk removal keyed
 * by invite id, which goes straight to the mapper.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubInviteDetailMapper;
import com.lorlalio.business.tender.prosub.service.IProsubInviteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prosubInviteDetailService")
public class ProsubInviteDetailServiceImpl extends BaseServiceImpl<ProsubInviteDetailMapper, ProsubInviteDetailEntity> implements IProsubInviteDetailService {


    /**
     * Passes inviteId unchanged to the inherited baseMapper and returns nothing. Callers therefore
     * get no count of removed rows, and no error from this layer when nothing matched.
     */
    @Override
    public void delByInviteId(Long inviteId) {
        baseMapper.delByInviteId(inviteId);
    }
}
