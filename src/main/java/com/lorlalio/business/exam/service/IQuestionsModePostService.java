/*
 * Service contract for post mode settings, adding nothing to IBaseService's operations on
 * QuestionsModePostEntity.
 */
package com.lorlalio.business.exam.service;

import com.lorlalio.business.exam.bean.QuestionsModePostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQuestionsModePostService extends IBaseService<QuestionsModePostEntity> {

}
