/*
 * Service contract for ExpertExtractionSuperviseEntity; it declares no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionSuperviseService extends IBaseService<ExpertExtractionSuperviseEntity> {
}
