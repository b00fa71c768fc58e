package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectAcceptanceApplicationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研项目_科研项目验收申请单 服务类
 * </p>
 *
 */
public interface IKeyanProjectAcceptanceApplicationService extends IBaseService<KeyanProjectAcceptanceApplicationEntity> {

}
