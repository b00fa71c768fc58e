package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.AllotInDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IAllotInDetailService
 */
public interface IAllotInDetailService extends IBaseService<AllotInDetailEntity> {

}
