/*
 * Service interface for ShippersinvoiceEntity with no methods of its own, only those from
 * IBaseService.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.ShippersinvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IShippersinvoiceService extends IBaseService<ShippersinvoiceEntity> {
}
