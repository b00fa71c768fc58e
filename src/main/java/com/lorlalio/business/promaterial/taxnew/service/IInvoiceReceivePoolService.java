package com.lorlalio.business.promaterial.taxnew.service;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceReceivePoolEntity;
import com.lorlalio.business.promaterial.taxnew.mapper.InvoiceReceivePoolMapper;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceReceivePoolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * InvoiceReceivePool service.
 */
public interface IInvoiceReceivePoolService extends IBaseService<InvoiceReceivePoolEntity> {
}
