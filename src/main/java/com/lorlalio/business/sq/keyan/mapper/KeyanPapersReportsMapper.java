package com.lorlalio.business.sq.keyan.mapper;

import com.lorlalio.business.sq.keyan.bean.KeyanPapersReportsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 论文、报告 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanPapersReportsMapper extends BaseCrudMapper<KeyanPapersReportsEntity> {

}
