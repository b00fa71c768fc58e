package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.InvoiceApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IInvoiceApplyService
 * @Description: 开票申请接口
 */
public interface IInvoiceApplyService extends IBaseService<InvoiceApplyEntity> {
}
