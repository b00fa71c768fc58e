/*
 * Service contract for WorkSummaryEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.zyscene.bean.WorkSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkSummaryService extends IBaseService<WorkSummaryEntity> {

}
