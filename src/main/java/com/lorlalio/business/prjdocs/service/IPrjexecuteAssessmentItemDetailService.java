package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjexecuteAssessmentItemDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 评定检查项目明细 服务类
 * </p>
 *
 */
public interface IPrjexecuteAssessmentItemDetailService extends IBaseService<PrjexecuteAssessmentItemDetailEntity> {

}
