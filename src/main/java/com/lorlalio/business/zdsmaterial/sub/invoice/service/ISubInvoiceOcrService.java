/*
 * Service for the bill's OCR recognition records; on top of base CRUD it adds a lookup of records
 * by a list of parent bill ids.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 分包发票ocr识别记录 服务类
 */
public interface ISubInvoiceOcrService extends IBaseService<SubInvoiceOcrEntity> {
    List<SubInvoiceOcrEntity> getAllByPids(List<Long> billIds);
}
