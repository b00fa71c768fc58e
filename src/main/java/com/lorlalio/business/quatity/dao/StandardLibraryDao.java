package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quality.entity.SysDocStandardLibEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标准库 dao类
 *
 */
public interface StandardLibraryDao extends IBaseService<SysDocStandardLibEntity> {

}
