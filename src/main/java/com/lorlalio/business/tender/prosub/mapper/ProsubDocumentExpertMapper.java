package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentExpertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubDocumentExpertMapper
 * @Description 分包定标评标专家情况Mapper
 **/
@Mapper
public interface ProsubDocumentExpertMapper extends BaseCrudMapper<ProsubDocumentExpertEntity> {

}
