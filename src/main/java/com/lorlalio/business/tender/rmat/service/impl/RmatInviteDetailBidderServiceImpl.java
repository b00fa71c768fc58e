/*
 * Registers the Spring bean rmatInviteDetailBidderService for RmatInviteDetailBidderEntity
 * records. With no body of its own, it relies entirely on BaseServiceImpl and
 * RmatInviteDetailBidderMapper for the IRmatInviteDetailBidderService operations.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailBidderEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatInviteDetailBidderMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteDetailBidderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatInviteDetailBidderService")
public class RmatInviteDetailBidderServiceImpl extends BaseServiceImpl<RmatInviteDetailBidderMapper, RmatInviteDetailBidderEntity> implements IRmatInviteDetailBidderService {
}
