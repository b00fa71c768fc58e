/*
 * Service contract for EarlierProblemTrackEntity that adds nothing beyond the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierProblemTrackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierProblemTrackService extends IBaseService<EarlierProblemTrackEntity> {

}
