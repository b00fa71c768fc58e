/*
 * Spring service bean for ShippersinvoiceEntity, declaring no members over BaseServiceImpl with
 * ShippersinvoiceMapper; the shippersinvoice workflow handler calls selectById and updateById
 * through IShippersinvoiceService.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.ShippersinvoiceEntity;
import com.lorlalio.business.purchasingmanagement.mapper.ShippersinvoiceMapper;
import com.lorlalio.business.purchasingmanagement.service.IShippersinvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("shippersinvoiceService")
public class ShippersinvoiceServiceImpl extends BaseServiceImpl<ShippersinvoiceMapper, ShippersinvoiceEntity> implements IShippersinvoiceService {

}
