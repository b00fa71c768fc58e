/*
 * Service contract for expert record totals, adding nothing beyond the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertRecordTotalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertRecordTotalService extends IBaseService<ExpertRecordTotalEntity> {

}
