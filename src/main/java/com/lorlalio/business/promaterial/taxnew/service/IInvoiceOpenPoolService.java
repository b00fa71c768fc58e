package com.lorlalio.business.promaterial.taxnew.service;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.business.promaterial.taxnew.mapper.InvoiceOpenPoolMapper;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceOpenPoolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * InvoiceOpenPool service.
 */
public interface IInvoiceOpenPoolService extends IBaseService<InvoiceOpenPoolEntity> {
}
