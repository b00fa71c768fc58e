package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.AllotInDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_allot_in_detail
 * @Description 调拨单入库表详情模型
 * @Tips
 */
@Mapper
public interface AllotInDetailMapper extends BaseCrudMapper<AllotInDetailEntity> {

}
