/*
 * Declares the operations on sub-invoice registrations beyond the base CRUD inherited from
 * IBaseService. They cover saving a bill synced from an HTTP request, sign confirmation, amount
 * validation, review submission, ERP sync and push, print and sign-state updates, and sending
 * messages.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.vo.SubInvoiceVO;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ISubInvoiceService  extends IBaseService<SubInvoiceEntity> {

    Long saveSyncBill(HttpServletRequest request);

    SubInvoiceVO confirmSign(Long id, boolean flag, String reason);

    void syncToErp(Long id, Long orgId);

    String validateMny(Long id);

    SubInvoiceVO commitReview(Long id);

    String changeAminEmp(JSONObject params);

    void updateBillPrintInfo(List<Long> ids);

	void updateSignState(List<Long> id, Integer signState);

    String pushToErp(Long subInvoiceId);

    /**
     * 发送消息
     */
    void sendMsg(PushMsgParameter msgParam, Long billId, String billCode);
}
