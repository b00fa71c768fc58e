package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.mapper.PayInvoiceMapper;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 付款发票
 */
@Service
public class PayInvoiceServiceImpl extends BaseServiceImpl<PayInvoiceMapper, PayInvoiceEntity> implements IPayInvoiceService {

}
