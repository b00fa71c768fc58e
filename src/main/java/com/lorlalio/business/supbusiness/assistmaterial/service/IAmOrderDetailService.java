package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAmOrderDetailService extends IBaseService<AmOrderDetailEntity> {
}
