package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.LoadInvoiceEntity;
import com.lorlalio.business.finance.mapper.LoadInvoiceMapper;
import com.lorlalio.business.finance.service.IloadInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All persistence comes from BaseServiceImpl; this service adds no logic of its own.
 */
@Service("loadInvoiceService")
public class LoadInvoiceServiceImpl extends BaseServiceImpl<LoadInvoiceMapper, LoadInvoiceEntity> implements IloadInvoiceService {
}
