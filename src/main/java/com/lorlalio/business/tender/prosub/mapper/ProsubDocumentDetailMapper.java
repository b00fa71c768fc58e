package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubDocumentDetailMapper
 * @Description 分包定标清单Mapper
 **/
@Mapper
public interface ProsubDocumentDetailMapper extends BaseCrudMapper<ProsubDocumentDetailEntity> {

}
