/*
 * Service contract for CorporateCertEntity. It declares nothing beyond IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.CorporateCertEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICorporateCertService extends IBaseService<CorporateCertEntity> {
}
