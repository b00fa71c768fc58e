/*
 * Serves SubInviteDetailEntity records as the bean subInviteDetailService via BaseServiceImpl, and
 * adds a delete keyed by invite id.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubInviteDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subInviteDetailService")
public class SubInviteDetailServiceImpl extends BaseServiceImpl<SubInviteDetailMapper, SubInviteDetailEntity> implements ISubInviteDetailService {

    /**
     * Passes inviteId straight to the mapper's delByInviteId; there is no check, and nothing is
     * returned.
     */
    @Override
    public void delByInviteId(Long inviteId) {
        baseMapper.delByInviteId(inviteId);
    }
}
