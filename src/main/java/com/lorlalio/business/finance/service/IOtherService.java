package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.OtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherService extends IBaseService<OtherEntity> {
}
