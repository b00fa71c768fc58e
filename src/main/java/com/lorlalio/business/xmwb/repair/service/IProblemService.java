/*
 * Service contract for problem records, limited to the inherited base operations.
 */
package com.lorlalio.business.xmwb.repair.service;

import com.lorlalio.business.xmwb.repair.bean.ProblemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProblemService extends IBaseService<ProblemEntity> {
}
