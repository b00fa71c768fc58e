/*
 * Declares the ERP invoice service on top of the generic base service. It covers invoice lookups
 * by source id, database id or invoice number, checking and setting a quote flag by invoice
 * number, and a date-driven sync that returns a JSON array.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IErpInvoiceService extends IBaseService<ErpInvoiceEntity> {

    List<ErpInvoiceEntity> getAllBySourceIds(List<String> sourceIds);

    ErpInvoiceEntity getOneById(Long id);

    ErpInvoiceEntity getOneBySourceId(String sourceId);

    List<ErpInvoiceEntity> getAllByIds(List<Long> invoiceIds);

    List<ErpInvoiceEntity> getAllByInvoiceNums(List<String> invoiceNums);

    List<String> checkQuote(List<String> invoiceNums,String quoteFlag);

    void updateQuoteFlagByNumber(List<String> invoiceNums,String quoteFlag);

    JSONArray syncTodayQuotedInvoice(String date);
}
