/*
 * Adds to IBaseService a lookup of one SubjectContrastEntity by category code, returned as a VO
 * with its details and their influence values attached.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.SubjectContrastEntity;
import com.lorlalio.business.accplat.config.vo.SubjectContrastVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubjectContrastService extends IBaseService<SubjectContrastEntity> {

    SubjectContrastVO getOneBySubjectCategoryCode(String subjectCategoryCode);
}
