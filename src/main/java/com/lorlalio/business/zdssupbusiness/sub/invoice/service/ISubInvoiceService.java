/*
 * Extends the generic invoice-header service with pushing a bill to the supplier center and saving
 * signature callback data.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.service;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName: 发票记录 表头数据库访问接口
 */
public interface ISubInvoiceService extends IBaseService<SubInvoiceEntity> {
    /**
     * Callers treat a null result as a failed push.
     */
    Long pushBillToSupCenter(SubInvoiceEntity billData);

    /**
     * 保存签名回传信息
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);
}
