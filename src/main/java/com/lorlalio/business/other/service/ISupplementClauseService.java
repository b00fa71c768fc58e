package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.SupplementClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 补充协议条款服务接口类
 *
 */
public interface ISupplementClauseService extends IBaseService<SupplementClauseEntity> {

}
