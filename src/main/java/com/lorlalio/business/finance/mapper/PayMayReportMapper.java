/*
 * Standalone MyBatis mapper, not extending BaseCrudMapper, that declares a single paged report
 * query.
 */
package com.lorlalio.business.finance.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.vo.payMnyReportVo;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PayMayReportMapper {

    /**
     * Filters travel in a Map bound as params, so statement keys read params.x; the Page argument
     * drives pagination of the returned IPage.
     */
    IPage<payMnyReportVo> queryPayReport(Page<payMnyReportVo> page, @Param("params") Map<String, Object> params);
}
