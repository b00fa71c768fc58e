package com.lorlalio.business.zdssupbusiness.sub.invoice.service;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: 发票记录 表体数据库访问接口
 */
public interface ISubInvoiceDetailService extends IBaseService<SubInvoiceDetailEntity> {
}
