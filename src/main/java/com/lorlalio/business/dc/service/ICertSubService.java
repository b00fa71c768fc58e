/*
 * Service contract for CertSubEntity, adding nothing beyond IBaseService's inherited methods.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.CertSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICertSubService extends IBaseService<CertSubEntity> {

}
