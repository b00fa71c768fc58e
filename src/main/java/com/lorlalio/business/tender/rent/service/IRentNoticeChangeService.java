/*
 * Binds IBaseService to RentNoticeChangeEntity and declares no operations of its own beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentNoticeChangeService extends IBaseService<RentNoticeChangeEntity> {

}
