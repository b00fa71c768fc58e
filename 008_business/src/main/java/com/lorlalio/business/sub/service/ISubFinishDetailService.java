package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubFinishDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 进度清单 服务类
 * </p>
 *
 */
public interface ISubFinishDetailService extends IBaseService<SubFinishDetailEntity> {

}
