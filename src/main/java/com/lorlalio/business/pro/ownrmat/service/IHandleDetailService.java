package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IHandleDetailService
 */
public interface IHandleDetailService extends IBaseService<HandleDetailEntity> {

}
