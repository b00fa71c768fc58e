package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ChangeMonthRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 包月签证明细服务接口类
 *
 */
public interface IChangeMonthRentService extends IBaseService<ChangeMonthRentEntity> {

}
