/*
 * Service contract for TrackProjectZiEntity, with no operations beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.TrackProjectZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITrackProjectZiService extends IBaseService<TrackProjectZiEntity> {

}
