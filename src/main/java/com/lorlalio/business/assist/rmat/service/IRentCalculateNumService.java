package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RentCalculateNumEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料数量租赁计算表 服务类
 * </p>
 */
public interface IRentCalculateNumService extends IBaseService<RentCalculateNumEntity> {

}
