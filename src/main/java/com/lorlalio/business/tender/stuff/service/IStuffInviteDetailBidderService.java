/*
 * Service contract for invitation detail bidder rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffInviteDetailBidderService extends IBaseService<StuffInviteDetailBidderEntity> {

}
