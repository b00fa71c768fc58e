/*
 * Service for work summary entities, relying only on the inherited base service methods.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.WorkSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkSummaryService extends IBaseService<WorkSummaryEntity> {

}
