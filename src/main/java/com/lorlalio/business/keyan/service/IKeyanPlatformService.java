package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanPlatformEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_研发平台建设情况 服务类
 * </p>
 *
 */
public interface IKeyanPlatformService extends IBaseService<KeyanPlatformEntity> {

}
