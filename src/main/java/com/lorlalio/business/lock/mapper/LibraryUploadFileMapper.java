/*
 * Registers a MyBatis mapper for LibraryUploadFileEntity that declares no methods, inheriting
 * every operation from BaseCrudMapper.
 */
package com.lorlalio.business.lock.mapper;

import com.lorlalio.business.lock.bean.LibraryUploadFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LibraryUploadFileMapper extends BaseCrudMapper<LibraryUploadFileEntity> {
}
