package com.lorlalio.business.tax.service.impl;

import com.lorlalio.business.tax.bean.InvoiceDetailEntity;
import com.lorlalio.business.tax.mapper.InvoiceDetailMapper;
import com.lorlalio.business.tax.service.IInvoiceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring bean invoiceDetailService that fulfils IInvoiceDetailService. It inherits all behaviour
 * from BaseServiceImpl and works through InvoiceDetailMapper for InvoiceDetailEntity rows.
 */
@Service("invoiceDetailService")
public class InvoiceDetailServiceImpl extends BaseServiceImpl<InvoiceDetailMapper, InvoiceDetailEntity> implements IInvoiceDetailService {


}
