/*
 * Service contract for ExpertExtractionSuperviseRecordEntity; it declares no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionSuperviseRecordService extends IBaseService<ExpertExtractionSuperviseRecordEntity> {
}
