/*
 * Service contract for ExpertExtractionRecordEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionRecordService extends IBaseService<ExpertExtractionRecordEntity> {
}
