/*
 * Service contract for ExpertExtractionSuperviseChangeEntity; it declares no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionSuperviseChangeService extends IBaseService<ExpertExtractionSuperviseChangeEntity> {
}
