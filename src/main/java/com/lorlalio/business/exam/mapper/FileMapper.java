package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.FileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 文件表
 * 
 */
@Mapper
public interface FileMapper extends BaseCrudMapper<FileEntity> {

}
