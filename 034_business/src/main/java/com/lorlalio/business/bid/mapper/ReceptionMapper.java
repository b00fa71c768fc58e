package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.ReceptionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 接待申请单 Mapper
 */
@Mapper
public interface ReceptionMapper extends BaseCrudMapper<ReceptionEntity> {
}
