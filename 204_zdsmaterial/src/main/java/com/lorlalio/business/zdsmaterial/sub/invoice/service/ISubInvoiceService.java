/*
 * Declares the service for the subcontract invoice registration bill on top of the base CRUD
 * service. It adds operations for saving a bill from a request, sign confirmation, amount
 * validation, review commit, ERP sync and push, admin change and print-info updates.
 * SubInvoiceBpmServiceImpl calls syncToErp after final approval.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.vo.SubInvoiceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * 分包发票登记单据主表 服务类
 * </p>
 *
 */
public interface ISubInvoiceService extends IBaseService<SubInvoiceEntity> {

    Long saveSyncBill(HttpServletRequest request);

    SubInvoiceVO confirmSign(Long invoiceId, boolean sign, String remark);

    void syncToErp(Long billId, Long user);

    String validateMny(Long billId);

    SubInvoiceVO commitReview(Long billId);

    String changeAminEmp(JSONObject params);

    void updateBillPrintInfo(List<Long> ids);

    String pushToErp(Long billId);
}
