package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.vo.PayInvoiceUseVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The invoices that pay applications use; their used amounts are kept by the tax service.
 */
public interface IPayInvoiceService extends IBaseService<PayInvoiceEntity> {

    CommonResponse<String> updateInvoiceUsedMnyBySave(List<PayInvoiceVO> voList, Long payapplyId);

    CommonResponse<String> updateInvoiceUsedMnyByDel(List<Long> payapplyIds);

    List<PayInvoiceUseVO> countOpenUseNum(String invoiceIds);
}
