/*
 * Service for ProsubInviteDetailBidderEntity rows built on BaseServiceImpl. It adds one query that
 * hands an invite id straight to the mapper.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailBidderEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubInviteDetailBidderMapper;
import com.lorlalio.business.tender.prosub.service.IProsubInviteDetailBidderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description 专业拼单项目意向分供商服务接口实现类
 */
@Service("prosubInviteDetailBidderService")
public class ProsubInviteDetailBidderServiceImpl extends BaseServiceImpl<ProsubInviteDetailBidderMapper, ProsubInviteDetailBidderEntity> implements IProsubInviteDetailBidderService {

    /**
     * There is no filtering or null check here, so the rows and their order are whatever the
     * mapper returns for inviteId.
     */
    @Override
    public List<ProsubInviteDetailBidderEntity> selectSonDetail(Long inviteId) {
        return baseMapper.selectSonDetail(inviteId);
    }
}
