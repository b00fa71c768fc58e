/*
 * Service for the bill's attachment records; on top of base CRUD it adds a lookup of attachments
 * by a list of parent bill ids.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 分包发票代报单附件表 服务类
 * </p>
 *
 */
public interface ISubInvoiceFileService extends IBaseService<SubInvoiceFileEntity> {
    List<SubInvoiceFileEntity> getAllByPids(List<Long> billIds);
}
