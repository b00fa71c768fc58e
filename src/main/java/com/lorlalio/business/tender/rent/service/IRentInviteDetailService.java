/*
 * Binds IBaseService to RentInviteDetailEntity and adds one operation that removes details by an
 * invite id.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentInviteDetailService extends IBaseService<RentInviteDetailEntity> {

	void delByInviteId(Long id);

}
