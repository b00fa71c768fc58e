/*
 * Reads on the payable supplement records beyond base CRUD. Each query is scoped by a month or
 * period together with one or more company ids, and some are narrowed further by a list of ID
 * cards. The results are view objects for summed details, per-person sources, attendance,
 * contribution details and a check for negative amounts. The list arguments are named with @Param
 * so the statements can iterate them.
 */
package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.JspayableEntity;
import com.lorlalio.business.salary.vo.JspayableDetailVO;
import com.lorlalio.business.salary.vo.JspayableSourceVO;
import com.lorlalio.business.salary.vo.RosterAttendanceVO;
import com.lorlalio.business.salary.vo.RosterSbVO;
import com.lorlalio.business.salary.vo.SourceDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 应发补录主表Mapper接口
 *
 */
@Mapper
public interface JspayableMapper extends BaseCrudMapper<JspayableEntity> {

    /**
     * Takes a list of company ids, so one call covers several companies for the given month.
     */
    List<JspayableDetailVO> getDetailSum(@Param("month") Date month, @Param("companyId") List<Long> companyId);

    /**
     * 来源查看时，获取该员工本月补录金额
     * @param month
     * @param companyId
     * @return
     */
    List<JspayableSourceVO> getDetailSource(@Param("month") Date month,@Param("companyId") List<Long> companyId);

    /**
     * 微信来源查看
     * @param idCard
     * @param period
     * @param companyId
     * @return
     */
    List<SourceDetailVO> querySourceDetail(@Param("idCard") String idCard, @Param("period") Date period, @Param("companyId") Long companyId);

    /**
     * Month, company ids and ID cards are all named, so the statement can filter on both lists at
     * once.
     */
    List<RosterAttendanceVO> queryAttendanceDetail(@Param("month") Date month,
                                                       @Param("companyId") List<Long> companyId,@Param("idCards") List<String> idCards);

    /**
     * Takes the same inputs and returns the same RosterSbVO row type as the next query; neither is
     * scoped by month.
     */
    List<RosterSbVO> querySbDetail(@Param("idCards") List<String> idCards, @Param("companyId") List<Long> companyId);

    List<RosterSbVO> queryGjjDetail(@Param("idCards") List<String> idCards, @Param("companyId") List<Long> companyId);

    /**
     * 比对实发金额是否有为负数的
     * @param month
     * @param companyId
     */
    List<JspayableDetailVO> checkSumMny(@Param("month")Date month,@Param("companyId") Long companyId );

}
