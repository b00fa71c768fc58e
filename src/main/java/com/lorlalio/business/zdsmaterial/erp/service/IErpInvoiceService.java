/*
 * Invoice service over ErpInvoiceEntity. It has single and batch reads by Long id, source id or
 * invoice number, and a quote check and a quote-flag update, both keyed by invoice numbers. A sync
 * call takes a date string and returns a fastjson JSONArray.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IErpInvoiceService extends IBaseService<ErpInvoiceEntity> {
    List<ErpInvoiceEntity> getAllBySourceIds(List<String> erpInvoiceIds);

    ErpInvoiceEntity getOneById(Long id);

    ErpInvoiceEntity getOneBySourceId(String erpInvoiceId);

    List<ErpInvoiceEntity> getAllByIds(List<Long> ids);

    List<ErpInvoiceEntity> getAllByInvoiceNums(List<String> invoiceNums);

    List<String> checkQuote(List<String> invoiceNums, String billsName);

    void updateQuoteFlagByNumber(List<String> invoiceNums, String quoteFlag);

    JSONArray syncTodayQuotedInvoice(String date);
}
