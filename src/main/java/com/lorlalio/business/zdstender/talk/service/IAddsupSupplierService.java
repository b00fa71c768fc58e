/*
 * Service contract for AddsupSupplierEntity, the element type of AddsupEntity's supplier list,
 * with only the inherited operations.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.AddsupSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAddsupSupplierService extends IBaseService<AddsupSupplierEntity> {

}
