package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjexecuteProcessInspectionItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 过程检查明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PrjexecuteProcessInspectionItemMapper extends BaseCrudMapper<PrjexecuteProcessInspectionItemEntity> {

}
