package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 发票申请单Mapper
 *
 */
@Mapper
public interface SubRelateMapper extends BaseCrudMapper<SubRelateEntity> {

}
