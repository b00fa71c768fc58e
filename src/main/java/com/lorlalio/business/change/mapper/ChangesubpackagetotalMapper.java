package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangesubpackagetotalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更子目费用表Mapper接口
 */
@Mapper
public interface ChangesubpackagetotalMapper extends BaseCrudMapper<ChangesubpackagetotalEntity> {
}
