/*
 * Binds IBaseService to RentInviteDetailBidderEntity and declares no operations of its own beyond
 * it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentInviteDetailBidderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentInviteDetailBidderService extends IBaseService<RentInviteDetailBidderEntity> {

}
