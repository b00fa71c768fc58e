package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quatity.entity.SysDocInstitutionalLibEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 制度库 dao类
 *
 */
public interface InstitutionalLibraryDao extends IBaseService<SysDocInstitutionalLibEntity> {

}
