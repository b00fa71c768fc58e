/*
 * Service contract for work-log team entities, using only the inherited base service operations.
 */
package com.lorlalio.business.scene.service;

import com.lorlalio.business.scene.bean.WorkLogTeamEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWorkLogTeamService extends IBaseService<WorkLogTeamEntity> {
}
