package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.FileRecordsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 学习记录表
 * 
 */
@Mapper
public interface FileRecordsMapper extends BaseCrudMapper<FileRecordsEntity> {

}
