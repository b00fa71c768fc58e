package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.ReimburseShareEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReimburseShareService extends IBaseService<ReimburseShareEntity> {
}
