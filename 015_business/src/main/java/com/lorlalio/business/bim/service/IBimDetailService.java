package com.lorlalio.business.bim.service;

import com.lorlalio.business.bim.bean.BimDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *  服务类
 */
public interface IBimDetailService extends IBaseService<BimDetailEntity> {

}
