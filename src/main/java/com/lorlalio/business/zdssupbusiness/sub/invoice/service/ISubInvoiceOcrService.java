package com.lorlalio.business.zdssupbusiness.sub.invoice.service;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: 发票OCR识别数据 表体数据库访问接口
 */
public interface ISubInvoiceOcrService extends IBaseService<SubInvoiceOcrEntity> {
}
