/*
 * Service for invitation detail bidder rows, built on BaseServiceImpl with its mapper; it adds no
 * methods.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailBidderEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffInviteDetailBidderMapper;
import com.lorlalio.business.tender.stuff.service.IStuffInviteDetailBidderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean stuffInviteDetailBidderService, the name callers inject it by.
 */
@Service("stuffInviteDetailBidderService")
public class StuffInviteDetailBidderServiceImpl extends BaseServiceImpl<StuffInviteDetailBidderMapper, StuffInviteDetailBidderEntity> implements IStuffInviteDetailBidderService {

}
