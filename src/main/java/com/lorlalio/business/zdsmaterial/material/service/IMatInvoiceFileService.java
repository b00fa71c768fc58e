/*
 * Adds one batch lookup to IBaseService for MatInvoiceFileEntity: it takes a list of Long ids and
 * returns a list of entities.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMatInvoiceFileService extends IBaseService<MatInvoiceFileEntity> {

    List<MatInvoiceFileEntity> getAllByPids(List<Long> pidList);
}
