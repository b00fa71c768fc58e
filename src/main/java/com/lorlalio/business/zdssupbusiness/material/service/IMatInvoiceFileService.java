/*
 * Service contract for MatInvoiceFileEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatInvoiceFileService extends IBaseService<MatInvoiceFileEntity> {

}
