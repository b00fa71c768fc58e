package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料数量租赁结算表 服务类
 * </p>
 */
public interface ISettleNumRentService extends IBaseService<SettleNumRentEntity> {

}
