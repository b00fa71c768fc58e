package com.lorlalio.business.zdssupbusiness.sub.settle.mapper;

import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName SubSettleFileMapper
 * @Descrpition 分包结算附件 mapper
 */
@Mapper
public interface SubSettleFileMapper extends BaseCrudMapper<SubSettleFileEntity> {
}
