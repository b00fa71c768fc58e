/*
 * Spring service bean for invitation detail rows that inherits BaseServiceImpl's behavior and adds
 * one delete, which hands an invitation id to the mapper.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailEntity;
import com.lorlalio.business.tender.other.mapper.OtherInviteDetailMapper;
import com.lorlalio.business.tender.other.service.IOtherInviteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 其他招采-询价邀请清单服务实现类
 *
 */
@Service("otherInviteDetailService")
public class OtherInviteDetailServiceImpl extends BaseServiceImpl<OtherInviteDetailMapper, OtherInviteDetailEntity> implements IOtherInviteDetailService {

    /**
     * 通过邀请id删除明细
     * @param inviteId 邀请id
     */
    @Override
    public void delByInviteId(Long inviteId) {
        // The id goes to the mapper as is, with no null check and no result returned.
        baseMapper.delByInviteId(inviteId);
    }
}
