package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.AllotOutEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_allot_out
 * @Description 调拨单出库模型
 * @Tips
 */
@Mapper
public interface AllotOutMapper extends BaseCrudMapper<AllotOutEntity> {

}
