package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherSupplementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 其他结构补充协议 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherSupplementMapper extends BaseCrudMapper<OtherSupplementEntity> {

}
