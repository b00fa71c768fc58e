/*
 * Declares the service contract for sub relate file entities, adding nothing beyond the inherited
 * base service operations.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SubRelateFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubRelateFileService extends IBaseService<SubRelateFileEntity> {


}
