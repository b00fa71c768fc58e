/*
 * Service contract for EarlierProgressTrackEntity that adds nothing beyond the operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierProgressTrackEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierProgressTrackService extends IBaseService<EarlierProgressTrackEntity> {

}
