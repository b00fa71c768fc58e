/*
 * Service contract for invitation supplier rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffInviteSupplierService extends IBaseService<StuffInviteSupplierEntity> {

}
