/*
 * Service contract for notice supplier rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffNoticeSupplierService extends IBaseService<StuffNoticeSupplierEntity> {

}
