/*
 * Binds IBaseService to RentTalkDetailEntity and declares no operations of its own.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentTalkDetailService extends IBaseService<RentTalkDetailEntity> {

}
