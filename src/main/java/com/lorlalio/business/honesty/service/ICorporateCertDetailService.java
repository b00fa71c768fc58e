/*
 * Service contract for CorporateCertDetailEntity. All of its operations are inherited from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.CorporateCertDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICorporateCertDetailService extends IBaseService<CorporateCertDetailEntity> {
}
