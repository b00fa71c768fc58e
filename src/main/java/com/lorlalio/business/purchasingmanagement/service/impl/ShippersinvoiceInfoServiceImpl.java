/*
 * Spring service bean for ShippersinvoiceInfoEntity records, inheriting everything from
 * BaseServiceImpl with ShippersinvoiceInfoMapper; the class body is empty, so
 * IShippersinvoiceInfoService's operations all come from the base.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.ShippersinvoiceInfoEntity;
import com.lorlalio.business.purchasingmanagement.mapper.ShippersinvoiceInfoMapper;
import com.lorlalio.business.purchasingmanagement.service.IShippersinvoiceInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("shippersinvoiceInfoService")
public class ShippersinvoiceInfoServiceImpl extends BaseServiceImpl<ShippersinvoiceInfoMapper, ShippersinvoiceInfoEntity> implements IShippersinvoiceInfoService {

}
