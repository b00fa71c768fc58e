package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.YywhzdEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 运营文化印章登记
 */
public interface IYywhzdService extends IBaseService<YywhzdEntity> {

}
