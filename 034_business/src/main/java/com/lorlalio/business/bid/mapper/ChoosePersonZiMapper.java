package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.ChoosePersonZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 选取人员子项Mapper
 */
@Mapper
public interface ChoosePersonZiMapper extends BaseCrudMapper<ChoosePersonZiEntity> {
}
