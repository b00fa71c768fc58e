/*
 * Adds one batch lookup to IBaseService for MatInvoiceOcrEntity, taking a list of Long ids and
 * returning a list of entities.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceOcrEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatInvoiceOcrService extends IBaseService<MatInvoiceOcrEntity> {

    List<MatInvoiceOcrEntity> getAllByPids(List<Long> list);
}
