/*
 * Declares the HR reporting queries: headcount and contract listings, breakdowns of staff by sex,
 * work years, age, education, register type, level and other coded types, hiring, leaving and
 * retirement, pay, attendance, training, recruiting and access records, and argument-free dumps
 * feeding the salary system. Most methods pair a MyBatis-Plus Page, which carries the paging
 * request, with a QueryWrapper that holds the caller's filter conditions. The rest take only a
 * wrapper, id and code lists, plain values, or nothing. All of it extends the generic service for
 * BaseUserEntity.
 */
package com.lorlalio.business.hr.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.hr.bean.BaseUserEntity;
import com.lorlalio.business.hr.vo.AccessVO;
import com.lorlalio.business.hr.vo.AttendanceMonthVO;
import com.lorlalio.business.hr.vo.BaseUserContractVO;
import com.lorlalio.business.hr.vo.HrOrgVO;
import com.lorlalio.business.hr.vo.JobLevelVO;
import com.lorlalio.business.hr.vo.OrgPayReportVO;
import com.lorlalio.business.hr.vo.ProjectEmployeeVO;
import com.lorlalio.business.hr.vo.RecruitPostVO;
import com.lorlalio.business.hr.vo.RegisterTypeDataVO;
import com.lorlalio.business.hr.vo.ResidencyUserDataVO;
import com.lorlalio.business.hr.vo.SalaryDetailVO;
import com.lorlalio.business.hr.vo.TypeVO;
import com.lorlalio.business.hr.vo.UnderReportVO;
import com.lorlalio.business.hr.vo.UserChangeVO;
import com.lorlalio.business.hr.vo.UserDataVO;
import com.lorlalio.business.hr.vo.UserMnyDetailVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryAttendanceDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryJobDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryTransferDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryUserDataVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IBaseUserService extends IBaseService<BaseUserEntity> {


    /**
     * Filtered only by a year-month string, with neither a Page nor a wrapper, and the string is
     * passed as given, so the caller must use the format the query behind it expects.
     */
    List<HrOrgVO> queryHrOrgData(String yearMonth);

    /**
     * 人员统计
     */
    List<UserDataVO> queryUserData(Page<UserDataVO> page, QueryWrapper wrapper);

    List<UserDataVO> queryAllUserData(Page<UserDataVO> page, QueryWrapper wrapper);

    List<BaseUserContractVO> queryAllUserContract(Page<BaseUserContractVO> page, QueryWrapper wrapper);

    /**
     * orgId is passed as its own argument next to the wrapper, not as one of the wrapper's
     * conditions.
     */
    List<UserDataVO> refAllUserData(Page<UserDataVO> page, QueryWrapper wrapper, String orgId);

    /**
     * 人员注册类型
     */
    List<RegisterTypeDataVO> queryRegisterReport(Page<RegisterTypeDataVO> page, QueryWrapper wrapper);


    /**
     * 查询居住证用户明细表
     */
    public List<ResidencyUserDataVO> queryResidencyUserData(Page<ResidencyUserDataVO> page, QueryWrapper wrapper);

    /**
     * 入离职明细
     */
    List<ResidencyUserDataVO> queryUserChangeData(Page<ResidencyUserDataVO> page, @Param(value = "ew") QueryWrapper wrapper);

    /**
     * The breakdowns from querySexType to queryZcType take a wrapper but no Page, so their TypeVO
     * rows are not split into pages by the caller.
     */
    List<TypeVO> querySexType(QueryWrapper wrapper);

    List<TypeVO> queryWorkYearType(QueryWrapper wrapper);

    List<TypeVO> queryAgeType(QueryWrapper wrapper);

    List<TypeVO> queryEductionType(QueryWrapper wrapper);

    List<TypeVO> queryZcType(QueryWrapper wrapper);

    /**
     * Takes id and code lists instead of a wrapper, as do queryUserLevel and the queryUserChange
     * variants; queryMnyChange takes ids alone.
     */
    List<TypeVO> queryRegisterType(List<String> ids, List<String> codes);

    List<TypeVO> queryRegisterTypeDetail(QueryWrapper wrapper);

    List<TypeVO> queryUserLevel(List<String> ids, List<String> codes);

    /**
     * Paged TypeVO breakdowns, unlike the wrapper-only ones above.
     */
    List<TypeVO> queryOrgType(Page<TypeVO> page, QueryWrapper wrapper);

    List<TypeVO> queryUserType(Page<TypeVO> page, QueryWrapper wrapper);

    /**
     * 入离职情况
     */
    List<TypeVO> queryUserChange(List<String> ids, List<String> codes, Integer userCount, Integer type);

    /**
     * Shares ids, codes, userCount and type with queryUserChange, and queryUserChangeRetire below
     * takes a year in place of type.
     */
    List<TypeVO> queryUserChangeLz(List<String> ids, List<String> codes, Integer userCount, Integer type);

    List<TypeVO> queryUserChangeRetire(List<String> ids, List<String> codes, Integer userCount,Integer year);

    /**
     * Returns UserDataVO rows rather than TypeVO, although it sits among the type breakdowns.
     */
    List<UserDataVO> queryTechLevelType(QueryWrapper wrapper);

    List<TypeVO> queryMnyChange(List<String> ids);

    /**
     * 查询用工单位薪资明细
     */
    List<UserMnyDetailVO> queryUserMnyDetail(Page<UserMnyDetailVO> page, QueryWrapper wrapper);

    List<UserMnyDetailVO> queryUserMnyData(Page<UserMnyDetailVO> page, QueryWrapper wrapper);

    List<UnderReportVO> queryUnderReport(Page<UnderReportVO> page, QueryWrapper wrapper);

    List<UnderReportVO> queryOrgUnder(Page<UnderReportVO> page, QueryWrapper wrapper);

    List<UnderReportVO> queryOrgUnderNum(Page<UnderReportVO> page, QueryWrapper wrapper);

    List<OrgPayReportVO> queryOrgPayReport(Page<OrgPayReportVO> page, QueryWrapper wrapper);

    List<SalaryDetailVO> querySalaryDetail(Page<SalaryDetailVO> page, QueryWrapper wrapper);


    /**
     * Takes the wrapper without a Page, unlike querySalaryDetail above.
     */
    List<SalaryDetailVO> queryOrgSalarySum(QueryWrapper wrapper);

    List<JobLevelVO> queryJobLevelReport(Page<JobLevelVO> page, QueryWrapper wrapper);

    List<TypeVO> queryTrainTop(Page<TypeVO> page, QueryWrapper wrapper);

    List<TypeVO> queryTrainType(Page<TypeVO> page, QueryWrapper wrapper);

    List<ProjectEmployeeVO> queryEmployeeReport(Page<ProjectEmployeeVO> page, QueryWrapper wrapper);

    List<AttendanceMonthVO> queryAttendanceMonth(Page<AttendanceMonthVO> page, QueryWrapper wrapper);

    List<AttendanceMonthVO> queryOrgAttendanceMonth(Page<AttendanceMonthVO> page, QueryWrapper wrapper);

    List<AttendanceMonthVO> queryCompanyAttendanceMonth(Page<AttendanceMonthVO> page, QueryWrapper wrapper);

    /**
     * Same arguments as queryEmployeeReport, plus a year string passed separately from the
     * wrapper.
     */
    List<ProjectEmployeeVO> queryEmployeeReportNum(Page<ProjectEmployeeVO> page, QueryWrapper wrapper, String year);

    List<RecruitPostVO> queryRecruitPostList(Page<RecruitPostVO> page, QueryWrapper wrapper);

    List<TypeVO> queryContractType(QueryWrapper wrapper);

    List<AccessVO> accessList(Page<AccessVO> page, QueryWrapper wrapper);

    /**
     * Returns a single OrgPayReportVO instead of a list and is filtered by the wrapper alone.
     */
    public OrgPayReportVO queryOrgPayReportSum(@Param(value = "ew") QueryWrapper wrapper);

    List<UserChangeVO> queryUserChangeReport(Page<UserChangeVO> page, QueryWrapper wrapper);

    /**
     * The four queryAll...Salary methods take no arguments, so callers cannot narrow or page what
     * they return for the salary system.
     */
    List<SalaryUserDataVO> queryAllUserSalary();

    List<SalaryJobDataVO> queryAllJobSalary();

    List<SalaryAttendanceDataVO> queryAllAttendanceSalary();

    List<SalaryTransferDataVO> queryAllTransferSalary();
}
