package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.G9dzghEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 地质过户合同签章
 */
public interface IG9dzghService extends IBaseService<G9dzghEntity> {

}
