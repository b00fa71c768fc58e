package com.lorlalio.business.open.service;

import com.lorlalio.business.open.bean.OpenDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *  开标明细接口
 */
public interface IOpenDetailService extends IBaseService<OpenDetailEntity> {

}
