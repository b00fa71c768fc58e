/*
 * Declares the report and lookup queries over user data, added on top of the CRUD methods
 * inherited from BaseCrudMapper for BaseUserEntity; the SQL comes from the MyBatis mapping. Most
 * methods take a MyBatis-Plus QueryWrapper named ew, so callers build the conditions and the
 * mapped SQL can refer to them as ew. Methods that also take a Page are paged by the pagination
 * interceptor. The methods that take code lists, year or month get their filters as named values
 * instead of a wrapper.
 */
package com.lorlalio.business.hr.mapper;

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
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BaseUserMapper extends BaseCrudMapper<BaseUserEntity> {

    /**
     * Passing the Page lets the pagination interceptor limit this query to one page and record the
     * total on that Page, so the returned list holds only the current page's rows.
     */
    List<UserDataVO> queryUserData(Page<UserDataVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<UserDataVO> queryAllUserData(Page<UserDataVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * @description : 查询所有用户合同
     */
    List<BaseUserContractVO> queryAllUserContract(Page<BaseUserContractVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * Along with the page and wrapper, this passes secretKey as an extra unannotated argument for
     * the mapped SQL to use.
     */
    List<UserDataVO> refAllUserData(Page<UserDataVO> page, @Param("ew")QueryWrapper queryWrapper,String secretKey);

    List<ProjectEmployeeVO> queryEmployeeReport(Page<ProjectEmployeeVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<RegisterTypeDataVO> queryRegisterReport(Page<RegisterTypeDataVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<ResidencyUserDataVO> queryResidencyUserData(Page<ResidencyUserDataVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<ResidencyUserDataVO> queryUserChangeData(Page<ResidencyUserDataVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * Filtered only by one organization code bound as orgCode, with no wrapper and no paging.
     */
    List<HrOrgVO> queryHrOrgData(@Param("orgCode")String orgCode);

    /**
     * There is no Page here or in the other type-count queries that follow, so every row the
     * wrapper matches comes back at once.
     */
    List<TypeVO> querySexType(@Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryWorkYearType(@Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryAgeType(@Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryEductionType(@Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryZcType(@Param("ew")QueryWrapper queryWrapper);

    /**
     * Takes its filters as two code lists bound by name instead of a wrapper, which leaves their
     * handling to the mapped SQL; queryUserLevel does the same.
     */
    List<TypeVO> queryRegisterType(@Param("orgCodes") List<String> orgCodes,@Param("typeCodes") List<String> typeCodes);

    List<TypeVO> queryRegisterTypeDetail(@Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryUserLevel(@Param("orgCodes") List<String> orgCodes,@Param("typeCodes") List<String> typeCodes);

    List<TypeVO> queryOrgType(Page<TypeVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryUserType(Page<TypeVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * Adds a year and a month to the two code lists; they are Integer, so callers may pass null.
     * The Lz and Retire variants below take the same four parameters.
     */
    List<TypeVO> queryUserChange(@Param("orgCodes") List<String> orgCodes,@Param("typeCodes") List<String> typeCodes,@Param("year") Integer year,@Param("month") Integer month);

    List<TypeVO> queryUserChangeLz(@Param("orgCodes") List<String> orgCodes,@Param("typeCodes") List<String> typeCodes,@Param("year") Integer year,@Param("month") Integer month);

    List<TypeVO> queryUserChangeRetire(@Param("orgCodes") List<String> orgCodes,@Param("typeCodes") List<String> typeCodes,@Param("year") Integer year,@Param("month") Integer month);

    /**
     * Filtered only by the list of organization codes.
     */
    List<TypeVO> queryMnyChange(@Param("orgCodes") List<String> orgCodes);

    List<UserDataVO> queryTechLevelType(@Param("ew")QueryWrapper queryWrapper);

    List<UserMnyDetailVO> queryUserMnyDetail(Page<UserMnyDetailVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<UserMnyDetailVO> queryUserMnyData(Page<UserMnyDetailVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<UnderReportVO> queryUnderReport(Page<UnderReportVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<UnderReportVO> queryOrgUnder(Page<UnderReportVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<UnderReportVO> queryUnderChange(@Param("ew")QueryWrapper queryWrapper);

    List<UnderReportVO> queryOrgUnderNum(Page<UnderReportVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<OrgPayReportVO> queryOrgPayReport(Page<OrgPayReportVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * Returns a single object instead of a list, so MyBatis raises TooManyResultsException if the
     * SQL yields more than one row, and returns null if it yields none.
     */
    OrgPayReportVO queryOrgPayReportSum(@Param("ew")QueryWrapper queryWrapper);

    List<SalaryDetailVO> querySalaryDetail(Page<SalaryDetailVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * Unpaged counterpart of the salary detail query: all matching rows come back at once.
     */
    List<SalaryDetailVO> queryOrgSalarySum(@Param("ew")QueryWrapper queryWrapper);

    List<JobLevelVO> queryJobLevelReport(Page<JobLevelVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryTrainTop(Page<TypeVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryTrainType(Page<TypeVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<AttendanceMonthVO> queryAttendanceMonth(Page<AttendanceMonthVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<AttendanceMonthVO> queryOrgAttendanceMonth(Page<AttendanceMonthVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<AttendanceMonthVO> queryCompanyAttendanceMonth(Page<AttendanceMonthVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * Besides the page and wrapper, binds comName by name for the SQL.
     */
    List<ProjectEmployeeVO> queryEmployeeReportNum(Page<ProjectEmployeeVO> page, @Param("ew")QueryWrapper queryWrapper,@Param("comName") String comName);

    List<RecruitPostVO> queryRecruitPostList(Page<RecruitPostVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryContractType(@Param("ew")QueryWrapper queryWrapper);

    List<AccessVO> accessList(Page<AccessVO> page, @Param("ew")QueryWrapper queryWrapper);

    /**
     * Paged like the other report queries, returning UserChangeVO rows.
     */
    List<UserChangeVO> queryUserChangeReport(Page<UserChangeVO> page, @Param("ew")QueryWrapper queryWrapper);
}
