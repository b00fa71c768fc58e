/*
 * Binds IBaseService to RentInviteDetailRecordEntity and declares no operations of its own beyond
 * it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentInviteDetailRecordService extends IBaseService<RentInviteDetailRecordEntity> {

}
