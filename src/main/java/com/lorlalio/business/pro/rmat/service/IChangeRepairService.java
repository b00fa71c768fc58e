package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ChangeRepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 维修签证明细服务接口类
 *
 */
public interface IChangeRepairService extends IBaseService<ChangeRepairEntity> {

}
