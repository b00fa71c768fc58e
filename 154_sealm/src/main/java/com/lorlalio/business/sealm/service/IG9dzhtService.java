package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.G9dzhtEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 地质合同签章申请
 */
public interface IG9dzhtService extends IBaseService<G9dzhtEntity> {

}
