package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeService extends IBaseService<ChangeEntity> {
}
