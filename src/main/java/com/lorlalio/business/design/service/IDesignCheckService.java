package com.lorlalio.business.design.service;

import com.lorlalio.business.design.bean.DesignCheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 设计校审
 */
public interface IDesignCheckService extends IBaseService<DesignCheckEntity> {

}
