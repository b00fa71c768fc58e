/*
 * Registers invoice persistence as the Spring bean steelInvoiceService. The class declares no
 * members, so every operation it offers is inherited from BaseServiceImpl, typed by
 * SteelInvoiceMapper and SteelInvoiceEntity.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.SteelInvoiceEntity;
import com.lorlalio.business.steelstructure.income.mapper.SteelInvoiceMapper;
import com.lorlalio.business.steelstructure.income.service.ISteelInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("steelInvoiceService")
public class SteelInvoiceServiceImpl extends BaseServiceImpl<SteelInvoiceMapper, SteelInvoiceEntity> implements ISteelInvoiceService {

}
