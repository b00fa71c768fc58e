/*
 * Service contract for education detail rows, adding nothing beyond the inherited IBaseService
 * operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.EducationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEducationDetailService extends IBaseService<EducationDetailEntity> {

}
