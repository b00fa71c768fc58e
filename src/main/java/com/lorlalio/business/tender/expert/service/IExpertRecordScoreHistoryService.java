/*
 * Service contract for expert record score history rows, adding nothing beyond the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertRecordScoreHistoryService extends IBaseService<ExpertRecordScoreHistoryEntity> {

}
