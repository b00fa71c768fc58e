package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubPicketageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubPicketageMapper
 * @Description 分包项目分包管理Mapper
 **/
@Mapper
public interface ProsubPicketageMapper extends BaseCrudMapper<ProsubPicketageEntity> {

}
