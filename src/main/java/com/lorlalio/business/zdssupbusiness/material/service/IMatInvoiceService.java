/*
 * Service contract for MatInvoiceEntity that adds two methods, a bill push that returns a Long and
 * a sync update that takes a raw servlet request.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMatInvoiceService extends IBaseService<MatInvoiceEntity> {

    Long pushBillToSupCenter(MatInvoiceEntity billVo);

    String updateBillSupSignSyncInfo(HttpServletRequest request);
}
