package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 结算-通行费子表 服务类
 * </p>
 *
 */
public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {

}
