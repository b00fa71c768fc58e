/*
 * Spring service bean for ShippersinvoicedetialEntity rows over BaseServiceImpl with
 * ShippersinvoicedetialMapper; its empty body means the updateById used by the shippersinvoice
 * workflow handler is the inherited one.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.ShippersinvoicedetialEntity;
import com.lorlalio.business.purchasingmanagement.mapper.ShippersinvoicedetialMapper;
import com.lorlalio.business.purchasingmanagement.service.IShippersinvoicedetialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("shippersinvoicedetialService")
public class ShippersinvoicedetialServiceImpl extends BaseServiceImpl<ShippersinvoicedetialMapper, ShippersinvoicedetialEntity> implements IShippersinvoicedetialService {

}
