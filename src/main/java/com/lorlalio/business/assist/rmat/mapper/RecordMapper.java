package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备进退场Mapper接口
 * @Description: 大临设施设备进退场的Mapper接口
 */
@Mapper
public interface RecordMapper extends BaseCrudMapper<RecordEntity> {

}
