/*
 * Reads on the employee roster base data, added to the base CRUD mapper. The wrapper-driven
 * methods receive MyBatis-Plus conditions under Constants.WRAPPER, so callers build filters in
 * Java and the statement splices them in.
 */
package com.lorlalio.business.salary.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.salary.bean.PayableDetailEntity;
import com.lorlalio.business.salary.bean.RosterEntity;
import com.lorlalio.business.salary.vo.PayableDetailVO;
import com.lorlalio.business.salary.vo.PayrollPersonVO;
import com.lorlalio.business.salary.vo.RosterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 员工名册基础信息Mapper接口
 *
 */
@Mapper
public interface RosterMapper extends BaseCrudMapper<RosterEntity> {
    /**
     * The Page argument lets MyBatis-Plus pagination apply the limit and the total count to this
     * list query.
     */
    List<RosterVO> getSocialOrgDifferentPersonList(Page<RosterVO> page, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);

    /**
     * The month arrives as a String rather than a Date, and it is the only argument.
     */
    List<PayableDetailEntity> isUpSalary(String month);

    /**
     * 电子发薪
     * @param queryWrapper
     * @return
     */
    List<PayrollPersonVO> queryPayrollPersonData(@Param(Constants.WRAPPER) QueryWrapper queryWrapper);
    /**
     * 不在微信发薪 的人员
     * @param queryWrapper
     * @return
     */
    List<PayableDetailVO> queryPayableDetailData(@Param(Constants.WRAPPER) QueryWrapper queryWrapper);
}
