/*
 * Spring service for invoice apply detail records; every operation comes from BaseServiceImpl,
 * bound to its mapper and entity types.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.InvoiceApplyDetailEntity;
import com.lorlalio.business.pro.income.mapper.InvoiceApplyDetailMapper;
import com.lorlalio.business.pro.income.service.IInvoiceApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name must stay distinct from "invoiceApplyDetail", which the approval-hook class registers.
 */
@Service("invoiceApplyDetailService")
public class InvoiceApplyDetailServiceImpl extends BaseServiceImpl<InvoiceApplyDetailMapper, InvoiceApplyDetailEntity> implements IInvoiceApplyDetailService {
}
