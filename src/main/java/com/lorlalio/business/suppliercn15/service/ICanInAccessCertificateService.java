/*
 * Service contract for access certificate rows; CanInEntity's @SubEntity names the bean
 * canInAccessCertificateService for them.
 */
package com.lorlalio.business.suppliercn15.service;

import com.lorlalio.business.suppliercn15.bean.CanInAccessCertificateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICanInAccessCertificateService extends IBaseService<CanInAccessCertificateEntity> {
}
