package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleLoseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-赔损费子表 服务类
 * </p>
 *
 */
public interface ISettleLoseService extends IBaseService<SettleLoseEntity> {

}
