/*
 * Service type for SubRelateFileEntity with no operations beyond those inherited from
 * IBaseService.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubRelateFileService extends IBaseService<SubRelateFileEntity> {
}
