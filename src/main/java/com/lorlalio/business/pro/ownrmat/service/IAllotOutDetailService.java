package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.AllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IAllotOutDetailService
 */
public interface IAllotOutDetailService extends IBaseService<AllotOutDetailEntity> {

}
