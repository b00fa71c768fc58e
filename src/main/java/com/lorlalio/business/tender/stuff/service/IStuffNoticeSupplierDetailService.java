/*
 * Service contract for notice supplier detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffNoticeSupplierDetailService extends IBaseService<StuffNoticeSupplierDetailEntity> {

}
