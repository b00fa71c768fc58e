/*
 * Service contract for expert record score rows, adding nothing beyond the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertRecordScoreService extends IBaseService<ExpertRecordScoreEntity> {

}
