package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.ExamineplandetaillEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IExamineplandetaillService extends IBaseService<ExamineplandetaillEntity> {

}
