/*
 * Spring bean named costReimburseInvoiceService that binds CostReimburseInvoiceMapper to
 * CostReimburseInvoiceEntity through BaseServiceImpl and implements ICostReimburseInvoiceService
 * with no added logic.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.CostReimburseInvoiceEntity;
import com.lorlalio.business.cost.mapper.CostReimburseInvoiceMapper;
import com.lorlalio.business.cost.service.ICostReimburseInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("costReimburseInvoiceService")
public class CostReimburseInvoiceServiceImpl extends BaseServiceImpl<CostReimburseInvoiceMapper, CostReimburseInvoiceEntity> implements ICostReimburseInvoiceService {
}
