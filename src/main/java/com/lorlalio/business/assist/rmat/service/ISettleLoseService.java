package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleLoseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁报损表 服务类
 * </p>
 */
public interface ISettleLoseService extends IBaseService<SettleLoseEntity> {

}
