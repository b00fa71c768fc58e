/*
 * Service contract for EarlierProblemEntity that adds nothing beyond the operations IBaseService
 * provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierProblemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierProblemService extends IBaseService<EarlierProblemEntity> {

}
