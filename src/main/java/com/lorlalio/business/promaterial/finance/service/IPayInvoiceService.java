package com.lorlalio.business.promaterial.finance.service;
import com.lorlalio.business.promaterial.finance.vo.PayInvoiceVO;
import java.util.List;

import com.lorlalio.business.promaterial.finance.bean.PayInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayInvoiceService extends IBaseService<PayInvoiceEntity> {

    void updateInvoiceUsedMnyBySave(List<PayInvoiceVO> voList, Long id);

    void updateInvoiceUsedMnyByDel(List<Long> ids);
}
