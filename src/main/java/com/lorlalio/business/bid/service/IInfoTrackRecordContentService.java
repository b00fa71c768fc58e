/*
 * Base service for info-track record content entities, with no operations beyond the inherited
 * ones.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.InfoTrackRecordContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInfoTrackRecordContentService extends IBaseService<InfoTrackRecordContentEntity> {

}
