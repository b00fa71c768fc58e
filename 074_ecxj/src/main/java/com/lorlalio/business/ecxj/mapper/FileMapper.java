/*
 * MyBatis mapper for FileEntity with only the CRUD methods inherited from BaseCrudMapper.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.FileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FileMapper extends BaseCrudMapper<FileEntity> {
}
