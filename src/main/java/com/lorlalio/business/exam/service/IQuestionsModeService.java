/*
 * Service contract for question modes, adding nothing to IBaseService's operations on
 * QuestionsModeEntity.
 */
package com.lorlalio.business.exam.service;

import com.lorlalio.business.exam.bean.QuestionsModeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuestionsModeService extends IBaseService<QuestionsModeEntity> {

}
