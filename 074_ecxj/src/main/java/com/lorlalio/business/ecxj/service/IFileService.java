/*
 * Service contract for FileEntity with only the inherited IBaseService operations.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.FileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFileService extends IBaseService<FileEntity> {
}
