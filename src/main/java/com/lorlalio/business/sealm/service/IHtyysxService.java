package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.HtyysxEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同用印管控表
 */
public interface IHtyysxService extends IBaseService<HtyysxEntity> {

}
