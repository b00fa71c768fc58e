package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.ExamineschememainEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IExamineschememainService extends IBaseService<ExamineschememainEntity> {

}
