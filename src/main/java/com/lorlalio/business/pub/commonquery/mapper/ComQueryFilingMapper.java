/*
 * Declares the MyBatis mapper that runs the paged filing query for the service layer, on top of
 * the standard BaseMapper operations.
 */
package com.lorlalio.business.pub.commonquery.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pub.commonquery.param.ComQueryFilingParam;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ComQueryFilingMapper extends BaseMapper<ComQueryFilingParam> {

    IPage<ComQueryFilingParam> queryPageData(IPage<ComQueryFilingParam> page, @Param("param") ComQueryFilingParam param);
}
