/*
 * Service contract for EarlierProgressEntity that adds nothing beyond the operations IBaseService
 * provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierProgressEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierProgressService extends IBaseService<EarlierProgressEntity> {

}
