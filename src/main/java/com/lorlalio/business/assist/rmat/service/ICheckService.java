package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICheckService extends IBaseService<CheckEntity> {
}
