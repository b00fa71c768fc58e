/*
 * Service contract of the issued-invoice pool: IBaseService's CRUD plus one per-contract total,
 * implemented by InvoiceOpenPoolServiceImpl.
 */
package com.lorlalio.business.promaterial.taxnew.service;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.business.promaterial.taxnew.vo.InvoiceOpenRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvoiceOpenPoolService extends IBaseService<InvoiceOpenPoolEntity> {

    /** 合同的开票登记：开票池中该合同发票的含税金额合计 */
    InvoiceOpenRecordVO getInvoiceOpenRecord(Long contractId);
}
