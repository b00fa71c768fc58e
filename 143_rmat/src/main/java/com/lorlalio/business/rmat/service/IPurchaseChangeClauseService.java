package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 变更协议条款表 服务类
 *
 */
public interface IPurchaseChangeClauseService extends IBaseService<PurchaseChangeClauseEntity> {

}
