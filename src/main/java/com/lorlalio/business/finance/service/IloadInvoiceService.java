package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.LoadInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Adds nothing to the IBaseService template for LoadInvoiceEntity.
 */
public interface IloadInvoiceService extends IBaseService<LoadInvoiceEntity> {

}
