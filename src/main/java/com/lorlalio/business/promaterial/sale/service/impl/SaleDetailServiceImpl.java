/*
 * Default service for sale detail rows, registered as saleDetailService. It wires SaleDetailMapper
 * into BaseServiceImpl, so all operations come from the base class.
 */
package com.lorlalio.business.promaterial.sale.service.impl;

import com.lorlalio.business.promaterial.sale.bean.SaleDetailEntity;
import com.lorlalio.business.promaterial.sale.mapper.SaleDetailMapper;
import com.lorlalio.business.promaterial.sale.service.ISaleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("saleDetailService")
public class SaleDetailServiceImpl extends BaseServiceImpl<SaleDetailMapper, SaleDetailEntity> implements ISaleDetailService {

}
