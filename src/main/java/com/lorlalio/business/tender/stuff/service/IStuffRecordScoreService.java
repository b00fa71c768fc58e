/*
 * Service contract for record score rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffRecordScoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffRecordScoreService extends IBaseService<StuffRecordScoreEntity> {

}
