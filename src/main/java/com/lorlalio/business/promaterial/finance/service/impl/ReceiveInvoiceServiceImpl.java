/*
 * Spring service for received invoice records that declares no methods of its own, so every
 * operation comes from the generic base service bound to the invoice mapper and entity.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.lorlalio.business.promaterial.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.business.promaterial.finance.mapper.ReceiveInvoiceMapper;
import com.lorlalio.business.promaterial.finance.service.IReceiveInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ReceiveInvoiceServiceImpl extends BaseServiceImpl<ReceiveInvoiceMapper, ReceiveInvoiceEntity> implements IReceiveInvoiceService {

}
