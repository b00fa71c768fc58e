/*
 * Service contract for LibraryUploadFileEntity that declares nothing, so the getById used by the
 * upload approval hook comes through IBaseService.
 */
package com.lorlalio.business.lock.service;

import com.lorlalio.business.lock.bean.LibraryUploadFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILibraryUploadFileService extends IBaseService<LibraryUploadFileEntity> {
}
