/*
 * Service contract for ExpertExtractionChangeEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionChangeService extends IBaseService<ExpertExtractionChangeEntity> {
}
