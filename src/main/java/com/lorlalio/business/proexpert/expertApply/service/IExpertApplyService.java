package com.lorlalio.business.proexpert.expertApply.service;

import com.lorlalio.business.proexpert.expertApply.bean.ExpertApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 专家申请
 *
 */
public interface IExpertApplyService extends IBaseService<ExpertApplyEntity> {

}
