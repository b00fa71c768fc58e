/*
 * Service contract for TrackProjectEntity, adding nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.TrackProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITrackProjectService extends IBaseService<TrackProjectEntity> {

}
