package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanPapersReportsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_论文-发表研究报告 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanPapersReportsMapper extends BaseCrudMapper<KeyanPapersReportsEntity> {

}
