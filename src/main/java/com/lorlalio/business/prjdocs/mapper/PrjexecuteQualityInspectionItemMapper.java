package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjexecuteQualityInspectionItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 质量检查明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PrjexecuteQualityInspectionItemMapper extends BaseCrudMapper<PrjexecuteQualityInspectionItemEntity> {

}
