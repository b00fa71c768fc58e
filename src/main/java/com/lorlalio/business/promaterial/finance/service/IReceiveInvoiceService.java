package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.business.promaterial.finance.mapper.ReceiveInvoiceMapper;
import com.lorlalio.business.promaterial.finance.service.IReceiveInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * ReceiveInvoice service.
 */
public interface IReceiveInvoiceService extends IBaseService<ReceiveInvoiceEntity> {
}
