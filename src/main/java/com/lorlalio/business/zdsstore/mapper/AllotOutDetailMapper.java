package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.AllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_allot_out_detail
 * @Description 调拨单出库表详情模型
 * @Tips
 */
@Mapper
public interface AllotOutDetailMapper extends BaseCrudMapper<AllotOutDetailEntity> {

}
