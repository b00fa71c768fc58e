/*
 * Service contract for bid supplier rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffBidSupplierService extends IBaseService<StuffBidSupplierEntity> {

}
