package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.SettleScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁报废表 服务类
 * </p>
 */
public interface ISettleScrapService extends IBaseService<SettleScrapEntity> {

}
