/*
 * Service contract over LoadInvoiceEntity declaring one call, which takes invoice VOs together
 * with a loadReimburseId.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.LoadInvoiceEntity;
import com.lorlalio.business.finance.vo.LoadInvoiceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The invoices of a loan reimbursement.
 */
public interface IloadInvoiceService extends IBaseService<LoadInvoiceEntity> {

    /**
     * Takes the LoadInvoiceVO list with a loadReimburseId and answers with a
     * CommonResponse<String>, matching the save-side call of IPayInvoiceService.
     */
    CommonResponse<String> updateInvoiceUsedMnyBySave(List<LoadInvoiceVO> voList, Long loadReimburseId);
}
