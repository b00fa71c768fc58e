package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.ZzryjEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 证照移交
 */
public interface IZzryjService extends IBaseService<ZzryjEntity> {

}
