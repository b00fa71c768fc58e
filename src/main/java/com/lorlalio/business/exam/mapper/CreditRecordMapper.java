package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.CreditRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 学分记录表
 * 
 */
@Mapper
public interface CreditRecordMapper extends BaseCrudMapper<CreditRecordEntity> {

}
