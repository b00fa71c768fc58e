package com.lorlalio.business.sealm.service;

import com.lorlalio.business.sealm.bean.YzdjEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 行政印章登记
 */
public interface IYzdjService extends IBaseService<YzdjEntity> {

}
