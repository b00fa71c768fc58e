/*
 * Declares the service contract for ExpertRecordEntity and adds nothing beyond IBaseService.
 */
package com.lorlalio.business.proexpert.expertRecord.service;

import com.lorlalio.business.proexpert.expertRecord.bean.ExpertRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertRecordService extends IBaseService<ExpertRecordEntity> {
}
