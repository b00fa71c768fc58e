/*
 * Types IBaseService to ShippersinvoicedetialEntity and declares nothing more, so its whole
 * surface is the inherited one.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.ShippersinvoicedetialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IShippersinvoicedetialService extends IBaseService<ShippersinvoicedetialEntity> {
}
