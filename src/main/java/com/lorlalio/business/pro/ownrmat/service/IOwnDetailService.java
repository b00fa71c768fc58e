package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.OwnDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IOwnDetailService
 */
public interface IOwnDetailService extends IBaseService<OwnDetailEntity> {

}
