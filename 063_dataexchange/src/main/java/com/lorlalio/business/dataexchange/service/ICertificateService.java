/*
 * Service contract for CertificateEntity with no methods beyond IBaseService; both certificate
 * service beans implement it.
 */
package com.lorlalio.business.dataexchange.service;

import com.lorlalio.business.dataexchange.bean.CertificateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICertificateService extends IBaseService<CertificateEntity> {
}
