package com.lorlalio.business.proexpert.expert.service;

import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 人资系统专家库
 *
 */
public interface IExpertService extends IBaseService<ExpertEntity> {

}
