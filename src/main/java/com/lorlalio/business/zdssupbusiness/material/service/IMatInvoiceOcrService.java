/*
 * Service contract for MatInvoiceOcrEntity with no members beyond those of IBaseService.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceOcrEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatInvoiceOcrService extends IBaseService<MatInvoiceOcrEntity> {

}
