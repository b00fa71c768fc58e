package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjexecuteSecureInspectionItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 安全检查明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PrjexecuteSecureInspectionItemMapper extends BaseCrudMapper<PrjexecuteSecureInspectionItemEntity> {

}
