/*
 * Service contract for EnterpriseCertificationEntity. It is empty, so IBaseService defines all of
 * its operations.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.EnterpriseCertificationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEnterpriseCertificationService extends IBaseService<EnterpriseCertificationEntity> {
}
