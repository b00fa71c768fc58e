/*
 * Service contract for ExpertExtractionMemberRecordEntity; it declares no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertExtractionMemberRecordService extends IBaseService<ExpertExtractionMemberRecordEntity> {
}
