/*
 * Provides the persistence service for OtherInviteDetailBidderEntity by extending BaseServiceImpl
 * with OtherInviteDetailBidderMapper; it declares no methods, so all behavior is inherited, and it
 * is registered as otherInviteDetailBidderService.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailBidderEntity;
import com.lorlalio.business.tender.other.mapper.OtherInviteDetailBidderMapper;
import com.lorlalio.business.tender.other.service.IOtherInviteDetailBidderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherInviteDetailBidderService")
public class OtherInviteDetailBidderServiceImpl extends BaseServiceImpl<OtherInviteDetailBidderMapper, OtherInviteDetailBidderEntity> implements IOtherInviteDetailBidderService {
}
