/*
 * Spring service for invoice apply records that adds nothing to BaseServiceImpl beyond binding its
 * mapper and entity types.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.InvoiceApplyEntity;
import com.lorlalio.business.pro.income.mapper.InvoiceApplyMapper;
import com.lorlalio.business.pro.income.service.IInvoiceApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Renaming this string changes the bean name that by-name injection resolves.
 */
@Service("invoiceApplyService")
public class InvoiceApplyServiceImpl extends BaseServiceImpl<InvoiceApplyMapper, InvoiceApplyEntity> implements IInvoiceApplyService {
}
