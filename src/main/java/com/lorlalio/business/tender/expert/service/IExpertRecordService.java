package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Expert scoring records.
 */
public interface IExpertRecordService extends IBaseService<ExpertRecordEntity> {

}
