/*
 * Service contract for SubjectEntity with no methods beyond those in IBaseService.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.SubjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubjectService extends IBaseService<SubjectEntity> {
}
