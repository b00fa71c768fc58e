package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料其他明细表 服务类
 * </p>
 */
public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {

}
