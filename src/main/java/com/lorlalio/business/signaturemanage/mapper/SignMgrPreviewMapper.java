package com.lorlalio.business.signaturemanage.mapper;

import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 电子签章管理_预览上传后关联数据 Mapper 接口
 *
 *
 */
@Mapper
public interface SignMgrPreviewMapper extends BaseCrudMapper<SignMgrPreviewEntity> {

}
