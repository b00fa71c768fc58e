package com.lorlalio.business.tax.service.impl;

import com.lorlalio.business.tax.bean.InvoiceReceiveSettleEntity;
import com.lorlalio.business.tax.mapper.InvoiceReceiveSettleMapper;
import com.lorlalio.business.tax.service.IInvoiceReceiveSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring bean invoiceReceiveSettleService implementing IInvoiceReceiveSettleService.
 * BaseServiceImpl, bound to InvoiceReceiveSettleMapper, supplies every operation the controller
 * calls, such as saveOrUpdate, queryPage and removeByIds.
 */
@Service("invoiceReceiveSettleService")
public class InvoiceReceiveSettleServiceImpl extends BaseServiceImpl<InvoiceReceiveSettleMapper, InvoiceReceiveSettleEntity> implements IInvoiceReceiveSettleService {

}
