package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.ZcyysqEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 资产用印申请
 */
public interface IZcyysqService extends IBaseService<ZcyysqEntity> {

}
