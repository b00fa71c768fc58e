/*
 * Base service for info-track update content entities, with no operations beyond the inherited
 * ones.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.InfoTrackUpdateContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInfoTrackUpdateContentService extends IBaseService<InfoTrackUpdateContentEntity> {

}
