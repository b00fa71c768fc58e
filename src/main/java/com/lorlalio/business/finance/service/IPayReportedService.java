/*
 * Declares the payment-report service for PayReportedEntity. It covers a paged lookup of
 * referenced pay data, batch saving of payment-report VOs, and lookup of reports by payment ids.
 * It also returns approval rows for a set of ids and a BPM user name.
 */
package com.lorlalio.business.finance.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayReportedEntity;
import com.lorlalio.business.finance.service.IPayReportedService;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.PayReportedVO;
import com.lorlalio.business.finance.vo.RequestPaymentReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

public interface IPayReportedService extends IBaseService<PayReportedEntity> {

    /**
     * The sql string is passed through with the page, so callers supply part of the query text
     * themselves.
     */
    List<PayReportedVO> queryRefPayData(Page<PayReportedVO> page, String sql);

    List<PayReportedEntity> batchSaveReport(List<RequestPaymentReportVO> vo);

    List<PayReportedVO> queryRequestPaymentReportList(List<Long> paymentIds);

    /**
     * The BPM user name narrows which approval rows come back for the given ids.
     */
    List<PayContractBPMVO> queryApproveIdList(List<Long> ids, String bpmUserName);
}
