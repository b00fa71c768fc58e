package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.SurplusEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_surplus
 * @Description 剩余物资详情模型
 * @Tips
 */
@Mapper
public interface SurplusMapper extends BaseCrudMapper<SurplusEntity> {

}
