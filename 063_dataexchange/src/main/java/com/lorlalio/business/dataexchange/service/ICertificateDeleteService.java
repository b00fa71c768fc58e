/*
 * Service contract for CertificateDeleteEntity that adds nothing to the generic operations
 * IBaseService declares.
 */
package com.lorlalio.business.dataexchange.service;

import com.lorlalio.business.dataexchange.bean.CertificateDeleteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICertificateDeleteService extends IBaseService<CertificateDeleteEntity> {
}
