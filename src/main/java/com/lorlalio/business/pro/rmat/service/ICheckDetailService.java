package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 核算明细服务接口类
 *
 */

public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {

}
