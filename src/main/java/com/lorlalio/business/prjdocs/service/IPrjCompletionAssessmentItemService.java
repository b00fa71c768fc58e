package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjCompletionAssessmentItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 竣工验收评估检查明细 服务类
 * </p>
 *
 */
public interface IPrjCompletionAssessmentItemService extends IBaseService<PrjCompletionAssessmentItemEntity> {

}
