/*
 * Service for PayInvoiceEntity rows with two hooks that keep invoice used amounts in step when
 * payment requests are saved or deleted.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.promaterial.finance.vo.PayInvoiceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPayInvoiceService extends IBaseService<PayInvoiceEntity> {

    void updateInvoiceUsedMnyBySave(List<PayInvoiceVO> voList, Long id);

    void updateInvoiceUsedMnyByDel(List<Long> ids);
}
