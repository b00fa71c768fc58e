/*
 * Service contract for paper applications; it adds nothing to IBaseService's operations on
 * PaperApplyEntity.
 */
package com.lorlalio.business.exam.service;

import com.lorlalio.business.exam.bean.PaperApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaperApplyService extends IBaseService<PaperApplyEntity> {

}
