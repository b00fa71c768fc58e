package com.lorlalio.business.zdsmaterial.sub.subvisa.mapper;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 发票申请单附件Mapper
 */
@Mapper
public interface SubRelateFileMapper extends BaseCrudMapper<SubRelateFileEntity> {

}
