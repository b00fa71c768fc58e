/*
 * Service contract for RequirementSummaryEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.zdstender.requirement.service;

import com.lorlalio.business.zdstender.requirement.bean.RequirementSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRequirementSummaryService extends IBaseService<RequirementSummaryEntity> {

}
