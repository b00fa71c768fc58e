package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanTechnicalTandardEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 技术标准 服务类
 * </p>
 *
 */
public interface IKeyanTechnicalTandardService extends IBaseService<KeyanTechnicalTandardEntity> {

}
