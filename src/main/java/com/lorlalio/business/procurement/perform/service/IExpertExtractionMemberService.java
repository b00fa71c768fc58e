/*
 * Service contract for ExpertExtractionMemberEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionMemberService extends IBaseService<ExpertExtractionMemberEntity> {
}
