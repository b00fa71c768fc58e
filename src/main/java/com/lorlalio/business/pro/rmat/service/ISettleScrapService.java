package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-报废等处理表 服务类
 * </p>
 *
 */
public interface ISettleScrapService extends IBaseService<SettleScrapEntity> {

}
