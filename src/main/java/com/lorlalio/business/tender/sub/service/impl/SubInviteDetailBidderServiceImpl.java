/*
 * Serves SubInviteDetailBidderEntity records as the bean subInviteDetailBidderService through
 * BaseServiceImpl, and adds one lookup that delegates to the mapper.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailBidderEntity;
import com.lorlalio.business.tender.sub.mapper.SubInviteDetailBidderMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteDetailBidderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("subInviteDetailBidderService")
public class SubInviteDetailBidderServiceImpl extends BaseServiceImpl<SubInviteDetailBidderMapper, SubInviteDetailBidderEntity> implements ISubInviteDetailBidderService {

    /**
     * Returns the mapper's selectSonDetail result for relateId unchanged, with no null check or
     * filtering at this level.
     */
    @Override
    public List<SubInviteDetailBidderEntity> selectSonDetail(Long relateId) {
        return this.baseMapper.selectSonDetail(relateId);
    }
}
