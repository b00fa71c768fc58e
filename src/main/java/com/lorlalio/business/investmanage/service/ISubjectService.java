/*
 * Declares the subject service, which has only the operations inherited from IBaseService.
 */
package com.lorlalio.business.investmanage.service;

import com.lorlalio.business.investmanage.bean.SubjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubjectService extends IBaseService<SubjectEntity> {

}
