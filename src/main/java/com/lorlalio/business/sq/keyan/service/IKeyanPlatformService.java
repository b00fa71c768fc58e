package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.sq.keyan.bean.KeyanPlatformEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 技术平台 服务类
 * </p>
 *
 */
public interface IKeyanPlatformService extends IBaseService<KeyanPlatformEntity> {

}
