package com.lorlalio.business.zdsmaterial.sub.invoice.service;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 分包发票代报单明细 服务类
 * </p>
 *
 */
public interface ISubInvoiceDetailService extends IBaseService<SubInvoiceDetailEntity> {

}
