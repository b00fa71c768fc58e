package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同变更应用-清单 服务类
 * </p>
 *
 */
public interface IChangeDetailService extends IBaseService<SubChangeDetailEntity> {

}
