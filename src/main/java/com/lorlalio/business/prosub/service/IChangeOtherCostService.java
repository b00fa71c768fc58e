package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 变更洽商其他计价 服务类
 * </p>
 *
 */
public interface IChangeOtherCostService extends IBaseService<ChangeOtherCostEntity> {

}
