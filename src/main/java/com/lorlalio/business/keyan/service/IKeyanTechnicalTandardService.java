package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanTechnicalTandardEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_主编/参与技术标准 服务类
 * </p>
 *
 */
public interface IKeyanTechnicalTandardService extends IBaseService<KeyanTechnicalTandardEntity> {

}
