/*
 * Bidder-detail service for ProsubInviteDetailBidderEntity that adds one list lookup by Long id to
 * IBaseService.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 招标-邀请单-清单投标人明细
 */
public interface IProsubInviteDetailBidderService extends IBaseService<ProsubInviteDetailBidderEntity> {

    /**
     * Returns entities, not VOs.
     */
    List<ProsubInviteDetailBidderEntity> selectSonDetail(Long id);
}
