/*
 * Binds IBaseService to RentNoticeDetailEntity and declares no operations of its own beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentNoticeDetailService extends IBaseService<RentNoticeDetailEntity> {

}
