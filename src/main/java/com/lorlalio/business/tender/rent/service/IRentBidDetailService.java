/*
 * Binds IBaseService to RentBidDetailEntity and declares no operations of its own.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentBidDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentBidDetailService extends IBaseService<RentBidDetailEntity> {

}
