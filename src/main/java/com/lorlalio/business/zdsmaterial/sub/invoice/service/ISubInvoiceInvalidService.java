/*
 * Service contract for invalidation records that adds BPM review handling and an ERP push
 * returning a result string to the base CRUD operations.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceInvalidEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubInvoiceInvalidService  extends IBaseService<SubInvoiceInvalidEntity> {

    void invalidBpmReview(Long id,String approved);

    String pushInvalidToErp(Long id);
}
