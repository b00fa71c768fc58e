/*
 * Spring bean "libraryUploadFileService" that implements ILibraryUploadFileService by binding
 * LibraryUploadFileMapper and LibraryUploadFileEntity to BaseServiceImpl. The upload approval hook
 * injects it to load bills by id.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.LibraryUploadFileEntity;
import com.lorlalio.business.lock.mapper.LibraryUploadFileMapper;
import com.lorlalio.business.lock.service.ILibraryUploadFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("libraryUploadFileService")
public class LibraryUploadFileServiceImpl extends BaseServiceImpl<LibraryUploadFileMapper, LibraryUploadFileEntity> implements ILibraryUploadFileService {
}
