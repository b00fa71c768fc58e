/*
 * Service over ErpInvoiceDetailEntity with a batch read of detail rows for a list of Long invoice
 * ids.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IErpInvoiceDetailService extends IBaseService<ErpInvoiceDetailEntity> {
    List<ErpInvoiceDetailEntity> getAllByInvoiceIds(List<Long> invoiceId);
}
