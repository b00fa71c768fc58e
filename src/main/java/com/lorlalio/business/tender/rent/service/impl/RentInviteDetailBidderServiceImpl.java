package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.rent.bean.RentInviteDetailBidderEntity;
import com.lorlalio.business.tender.rent.mapper.RentInviteDetailBidderMapper;
import com.lorlalio.business.tender.rent.service.IRentInviteDetailBidderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 出租投标人信息
 *
 */
@Service("rentInviteDetailBidderService")
public class RentInviteDetailBidderServiceImpl extends BaseServiceImpl<RentInviteDetailBidderMapper, RentInviteDetailBidderEntity> implements IRentInviteDetailBidderService {

}
