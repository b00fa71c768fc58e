/*
 * Binds IBaseService to RentNoticeSupplierDetailEntity and declares no operations of its own
 * beyond it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentNoticeSupplierDetailService extends IBaseService<RentNoticeSupplierDetailEntity> {

}
