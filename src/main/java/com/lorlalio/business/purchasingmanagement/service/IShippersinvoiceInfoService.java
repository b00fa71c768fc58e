/*
 * Binds IBaseService to ShippersinvoiceInfoEntity without new methods, leaving only the inherited
 * operations for callers.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.ShippersinvoiceInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IShippersinvoiceInfoService extends IBaseService<ShippersinvoiceInfoEntity> {
}
