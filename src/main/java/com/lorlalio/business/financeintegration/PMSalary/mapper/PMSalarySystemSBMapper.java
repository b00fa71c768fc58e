/*
 * MyBatis mapper for the social security, housing fund and tax rows, with two paged queries whose
 * filter conditions come from a QueryWrapper passed as the ew parameter.
 */
package com.lorlalio.business.financeintegration.PMSalary.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMSbgjjgsEntity;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PMSalarySystemSBMapper extends BaseCrudMapper<PMSbgjjgsEntity> {

    /**
     * Returns one page of PMSBGJJGS rows as VOs; the Page argument receives the total, and the SQL
     * reads the wrapper's conditions under the name ew.
     */
    List<PMSbgjjgsVO> queryPageList(Page<PMSbgjjgsEntity> page, @Param("ew") QueryWrapper wrapper);

    /**
     * The salary lines with their bill's account set and month.
     */
    List<PMGzDetailVO> queryGzPageList(Page<?> page, @Param("ew") QueryWrapper wrapper);
}
