package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.WeighkeyRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 过磅钥匙记录主表
 */
@Mapper
public interface WeighkeyRecordMapper extends BaseCrudMapper<WeighkeyRecordEntity> {

}
