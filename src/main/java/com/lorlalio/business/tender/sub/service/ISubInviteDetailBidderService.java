/*
 * Declares the bidder detail service for sub-package invite details and adds one child-detail
 * lookup.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包招标采购计划明细服务类
 *
 */
public interface ISubInviteDetailBidderService extends IBaseService<SubInviteDetailBidderEntity> {

    /**
     * Returns entities, not VOs, for the given id.
     */
    List<SubInviteDetailBidderEntity> selectSonDetail(Long id);
}
