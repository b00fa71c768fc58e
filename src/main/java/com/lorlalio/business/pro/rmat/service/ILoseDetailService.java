package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.LoseDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 材料丢失明细服务接口类
 *
 */
public interface ILoseDetailService extends IBaseService<LoseDetailEntity> {

}
