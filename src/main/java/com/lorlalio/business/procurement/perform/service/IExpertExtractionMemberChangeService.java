/*
 * Service contract for ExpertExtractionMemberChangeEntity; it declares no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionMemberChangeService extends IBaseService<ExpertExtractionMemberChangeEntity> {
}
