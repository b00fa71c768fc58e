package com.lorlalio.business.pro.arch.service;

import com.lorlalio.business.pro.arch.bean.ArchitectDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Where the registered architects work.
 */
public interface IArchitectDetailService extends IBaseService<ArchitectDetailEntity> {
}
