package com.lorlalio.business.zdssupbusiness.sub.invoice.service;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: 图片附件 表体数据库访问接口
 */
public interface ISubInvoiceFileService extends IBaseService<SubInvoiceFileEntity> {
}
