/*
 * Service contract for MatInvoiceDetailEntity with only the operations that IBaseService declares.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatInvoiceDetailService extends IBaseService<MatInvoiceDetailEntity> {

}
