/*
 * Serves RmatInviteDetailEntity records as the Spring bean rmatInviteDetailService. On top of the
 * BaseServiceImpl operations, it adds one bulk delete keyed by invite id.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteDetailMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteDetailService")
public class RmatInviteDetailServiceImpl extends BaseServiceImpl<RmatInviteDetailMapper, RmatInviteDetailEntity> implements IRmatInviteDetailService {

    /**
     * Passes inviteId unchanged to the inherited baseMapper's delByInviteId and returns nothing,
     * so callers get no count and no check on null or unknown ids.
     */
    @Override
    public void delByInviteId(Long inviteId) {
        baseMapper.delByInviteId(inviteId);
    }
}
