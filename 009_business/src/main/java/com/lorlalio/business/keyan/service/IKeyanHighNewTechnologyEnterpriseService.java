package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanHighNewTechnologyEnterpriseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_高新技术企业认定 服务类
 * </p>
 *
 */
public interface IKeyanHighNewTechnologyEnterpriseService extends IBaseService<KeyanHighNewTechnologyEnterpriseEntity> {

}
