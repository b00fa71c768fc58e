/*
 * Answers HR reporting and lookup requests for a Spring service, mostly by handing the caller's
 * MyBatis-Plus page and query wrapper straight to BaseUserMapper and returning its rows. The four
 * salary-system lists come from SalaryUserMapper instead. A few methods post-process the rows: the
 * sex, work-year, age and registration-type queries overwrite numeric bucket codes with Chinese
 * display labels. queryJobLevelReport pivots flat rows into one row per job level, with one column
 * per post code. The only state is the two injected mappers, so the methods are independent and
 * can be called in any order.
 */
package com.lorlalio.business.hr.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.hr.bean.BaseUserEntity;
import com.lorlalio.business.hr.mapper.BaseUserMapper;
import com.lorlalio.business.hr.mapper.SalaryUserMapper;
import com.lorlalio.business.hr.service.IBaseUserService;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  服务实现类
 */
@Service("baseUserService")
public class BaseUserServiceImpl extends BaseServiceImpl<BaseUserMapper, BaseUserEntity> implements IBaseUserService {

    /**
     * Source for every query in this class except the four salary-system lists at the end; the
     * page and wrapper arguments are passed to it untouched.
     */
    @Autowired
    private BaseUserMapper baseUserMapper;

    /**
     * Used only by the four queryAll*Salary methods, which take neither a page nor a filter.
     */
    @Autowired
    private SalaryUserMapper salaryUserMapper;


    /**
     * The org code is forwarded unchanged, with no null or blank check here, so how an empty code
     * filters is decided by the mapper query.
     */
    @Override
    public List<HrOrgVO> queryHrOrgData(String orgCode) {
        return baseUserMapper.queryHrOrgData(orgCode);
    }

    @Override
    public List<UserDataVO> queryAllUserData(Page<UserDataVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryAllUserData(page, queryWrapper);
    }

    @Override
    public List<BaseUserContractVO> queryAllUserContract(Page<BaseUserContractVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryAllUserContract(page, queryWrapper);
    }

    /**
     * tableName travels to the mapper as a third argument beside the wrapper; this method does
     * nothing with its value.
     */
    @Override
    public List<UserDataVO> refAllUserData(Page<UserDataVO> page, QueryWrapper queryWrapper, String tableName) {
        return baseUserMapper.refAllUserData(page, queryWrapper, tableName);
    }

    @Override
    public List<RegisterTypeDataVO> queryRegisterReport(Page<RegisterTypeDataVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryRegisterReport(page, queryWrapper);
    }

    @Override
    public List<ResidencyUserDataVO> queryResidencyUserData(Page<ResidencyUserDataVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryResidencyUserData(page, queryWrapper);
    }

    /**
     * Returns ResidencyUserDataVO rows like queryResidencyUserData, but through a separate mapper
     * query, so the two lists can differ in which rows they select.
     */
    @Override
    public List<ResidencyUserDataVO> queryUserChangeData(Page<ResidencyUserDataVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryUserChangeData(page, queryWrapper);
    }

    /**
     * Rewrites sex codes in place: type "1" becomes 男 and "2" becomes 女. Any other value, and null
     * or blank types, stays exactly as the mapper returned it.
     */
    @Override
    public List<TypeVO> querySexType(QueryWrapper queryWrapper) {
        // The returned list is the mapper's own list; its elements are changed in place rather
        // than copied.
        List<TypeVO> typeVOS = baseUserMapper.querySexType(queryWrapper);
        for (TypeVO typeVO : typeVOS) {
            // Guards the equals calls below, since a null type would throw; whitespace-only types
            // are skipped as well.
            if (StrUtil.isNotBlank(typeVO.getType())) {
                if (typeVO.getType().equals("1")) {
                    typeVO.setType("男");
                }
                // The second check is independent of the first, but a row already turned into 男 no
                // longer equals "2", so a row is never relabelled twice.
                if (typeVO.getType().equals("2")) {
                    typeVO.setType("女");
                }
            }
        }
        return typeVOS;
    }

    /**
     * Turns work-year bucket codes "0" to "6" into labels, for example a row with type "3" leaves
     * with type 3-5年. Codes outside that set keep their raw value.
     */
    @Override
    public List<TypeVO> queryWorkYearType(QueryWrapper queryWrapper) {
        List<TypeVO> typeVOS = baseUserMapper.queryWorkYearType(queryWrapper);
        for (TypeVO typeVO : typeVOS) {
            if (StrUtil.isNotBlank(typeVO.getType())) {
                // A switch on a null String throws NullPointerException, which is why the
                // isNotBlank check comes first.
                switch (typeVO.getType()) {
                    case "0":
                        typeVO.setType("1年以下");
                        break;
                    case "1":
                        typeVO.setType("1年及以下");
                        break;
                    case "2":
                        typeVO.setType("1-3年");
                        break;
                    case "3":
                        typeVO.setType("3-5年");
                        break;
                    case "4":
                        typeVO.setType("5-10年");
                        break;
                    case "5":
                        typeVO.setType("10-15年");
                        break;
                    case "6":
                        typeVO.setType("15年以上");
                        break;
                }
            }
        }
        return typeVOS;
    }

    /**
     * Same pattern as the work-year query, for age buckets "1" to "5"; for example "2" becomes
     * 25-35岁. A "0" or any other code is left unchanged.
     */
    @Override
    public List<TypeVO> queryAgeType(QueryWrapper queryWrapper) {
        List<TypeVO> typeVOS = baseUserMapper.queryAgeType(queryWrapper);
        for (TypeVO typeVO : typeVOS) {
            if (StrUtil.isNotBlank(typeVO.getType())) {
                switch (typeVO.getType()) {
                    case "1":
                        typeVO.setType("25岁以下");
                        break;
                    case "2":
                        typeVO.setType("25-35岁");
                        break;
                    case "3":
                        typeVO.setType("35-45岁");
                        break;
                    case "4":
                        typeVO.setType("45-55岁");
                        break;
                    case "5":
                        typeVO.setType("55岁以上");
                        break;
                }
            }
        }
        return typeVOS;
    }

    /**
     * The education and title counts are returned as the mapper produces them, with no relabelling
     * here, unlike the sex, work-year and age queries.
     */
    @Override
    public List<TypeVO> queryEductionType(QueryWrapper queryWrapper) {
        return baseUserMapper.queryEductionType(queryWrapper);
    }

    @Override
    public List<TypeVO> queryZcType(QueryWrapper queryWrapper) {
        return baseUserMapper.queryZcType(queryWrapper);
    }

    /**
     * Filters by explicit org and type code lists rather than a wrapper. The label is chosen from
     * typeCode and written into type: a row with typeCode "09" gets type 注册一级建造师. Matching is
     * exact, so "9" without the leading zero, or any unlisted code, keeps whatever type the mapper
     * supplied.
     */
    @Override
    public List<TypeVO> queryRegisterType(List<String> orgCodes, List<String> typeCodes) {
        List<TypeVO> typeVOS = baseUserMapper.queryRegisterType(orgCodes, typeCodes);
        for (TypeVO typeVO : typeVOS) {
            if (StrUtil.isNotBlank(typeVO.getTypeCode())) {
                switch (typeVO.getTypeCode()) {
                    case "01":
                        typeVO.setType("注册一级设计师");
                        break;
                    case "05":
                        typeVO.setType("注册会计师");
                        break;
                    case "09":
                        typeVO.setType("注册一级建造师");
                        break;
                    case "14":
                        typeVO.setType("注册二级建造师");
                        break;
                    case "15":
                        typeVO.setType("注册安全工程师");
                        break;
                    case "16":
                        typeVO.setType("注册造价工程师");
                        break;
                    case "17":
                        typeVO.setType("注册监理工程师");
                        break;
                    case "99":
                        typeVO.setType("其他");
                        break;
                }
            }
        }
        return typeVOS;
    }

    @Override
    public List<TypeVO> queryRegisterTypeDetail(QueryWrapper queryWrapper) {
        return baseUserMapper.queryRegisterTypeDetail(queryWrapper);
    }

    /**
     * Takes the same org and type code lists as queryRegisterType, but returns the rows without
     * any relabelling.
     */
    @Override
    public List<TypeVO> queryUserLevel(List<String> orgCodes, List<String> typeCodes) {
        return baseUserMapper.queryUserLevel(orgCodes, typeCodes);
    }

    @Override
    public List<TypeVO> queryOrgType(Page<TypeVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryOrgType(page, queryWrapper);
    }

    /**
     * Year and month are boxed Integers forwarded as given, so a null reaches the mapper
     * unchanged; the Lz and Retire variants below take the same four arguments.
     */
    @Override
    public List<TypeVO> queryUserChange(List<String> orgCodes, List<String> typeCodes, Integer year, Integer month) {
        return baseUserMapper.queryUserChange(orgCodes, typeCodes, year, month);
    }

    @Override
    public List<TypeVO> queryUserChangeLz(List<String> orgCodes, List<String> typeCodes, Integer year, Integer month) {
        return baseUserMapper.queryUserChangeLz(orgCodes, typeCodes, year, month);
    }

    @Override
    public List<TypeVO> queryUserChangeRetire(List<String> orgCodes, List<String> typeCodes, Integer year, Integer month) {
        return baseUserMapper.queryUserChangeRetire(orgCodes, typeCodes, year, month);
    }

    @Override
    public List<TypeVO> queryMnyChange(List<String> orgCodes) {
        return baseUserMapper.queryMnyChange(orgCodes);
    }

    @Override
    public List<UserMnyDetailVO> queryUserMnyDetail(Page<UserMnyDetailVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryUserMnyDetail(page, queryWrapper);
    }

    @Override
    public List<UserMnyDetailVO> queryUserMnyData(Page<UserMnyDetailVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryUserMnyData(page, queryWrapper);
    }

    @Override
    public List<UnderReportVO> queryUnderReport(Page<UnderReportVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryUnderReport(page, queryWrapper);
    }

    @Override
    public List<UnderReportVO> queryOrgUnder(Page<UnderReportVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryOrgUnder(page, queryWrapper);
    }

    @Override
    public List<TypeVO> queryUserType(Page<TypeVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryUserType(page, queryWrapper);
    }

    @Override
    public List<UserDataVO> queryTechLevelType(QueryWrapper queryWrapper) {
        return baseUserMapper.queryTechLevelType(queryWrapper);
    }

    @Override
    public List<UnderReportVO> queryOrgUnderNum(Page<UnderReportVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryOrgUnderNum(page, queryWrapper);    }


    @Override
    public List<OrgPayReportVO> queryOrgPayReport(Page<OrgPayReportVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryOrgPayReport(page, queryWrapper);
    }

    /**
     * Unpaged and returns a single object rather than a list; if the mapper returns null, the
     * caller receives null.
     */
    @Override
    public OrgPayReportVO queryOrgPayReportSum(QueryWrapper queryWrapper) {
        return baseUserMapper.queryOrgPayReportSum(queryWrapper);
    }

    /**
     * Pivots flat rows of (job level, post code, value) into one row per job level. Each value
     * lands in the postCode column whose number is the post code minus 100. Rows with no post code
     * go to postCodeOther, and rows with no job level are grouped under level "0", named 其他.
     */
    @Override
    public List<JobLevelVO> queryJobLevelReport(Page<JobLevelVO> page, QueryWrapper queryWrapper) {
        // The page reaches only this query, so any limit applies to the raw rows before pivoting,
        // and the returned list can hold fewer rows than the page size.
        List<JobLevelVO> baseVOS = baseUserMapper.queryJobLevelReport(page, queryWrapper);
        List<JobLevelVO> handleVOS = new ArrayList<>();
        // The lambda changes the same objects held in baseVOS, so after this step both lists share
        // instances and no row in either has a null jobLevelCode. The empty ArrayList created just
        // above is replaced at once.
        handleVOS = baseVOS.stream().map(s -> {
            if (s.getJobLevelCode() == null) {
                s.setJobLevelCode("0");
                s.setJobLevelName("其他");
            }
            return s;
        }).collect(Collectors.toList());

        // Comparator.comparing would throw on a null key, which the previous step prevents. The
        // set keeps the first row it sees for each code and orders codes as strings, so codes "2",
        // "10" and "0" come out as "0", "10", "2".
        TreeSet<JobLevelVO> distinctVOS = new TreeSet<>(Comparator.comparing(JobLevelVO::getJobLevelCode));
        distinctVOS.addAll(handleVOS);
        // Each kept row is itself one of the base rows and becomes the output row for its level.
        // It is filled by scanning every base row, so the work is the number of distinct levels
        // times the number of rows.
        for (JobLevelVO handleVO : distinctVOS) {
            for (JobLevelVO baseVO : baseVOS) {
                if (handleVO.getJobLevelCode() != null) {
                    // Worked example: rows (A, 101, 5), (A, 103, 2) and (A, null, 1) give one row
                    // A with postCode1 = 5, postCode3 = 2 and postCodeOther = 1. If two rows share
                    // a level and post code, the later one in mapper order overwrites the earlier
                    // value.
                    if (handleVO.getJobLevelCode().equals(baseVO.getJobLevelCode())) {
                        if (baseVO.getPostCode() != null) {
                            // Only the fifteen codes "101" to "115" have columns. A row with any
                            // other non-null post code contributes nothing to the pivoted output.
                            switch (baseVO.getPostCode()) {
                                case "101":
                                    handleVO.setPostCode1(baseVO.getValue());
                                    break;
                                case "102":
                                    handleVO.setPostCode2(baseVO.getValue());
                                    break;
                                case "103":
                                    handleVO.setPostCode3(baseVO.getValue());
                                    break;
                                case "104":
                                    handleVO.setPostCode4(baseVO.getValue());
                                    break;
                                case "105":
                                    handleVO.setPostCode5(baseVO.getValue());
                                    break;
                                case "106":
                                    handleVO.setPostCode6(baseVO.getValue());
                                    break;
                                case "107":
                                    handleVO.setPostCode7(baseVO.getValue());
                                    break;
                                case "108":
                                    handleVO.setPostCode8(baseVO.getValue());
                                    break;
                                case "109":
                                    handleVO.setPostCode9(baseVO.getValue());
                                    break;
                                case "110":
                                    handleVO.setPostCode10(baseVO.getValue());
                                    break;
                                case "111":
                                    handleVO.setPostCode11(baseVO.getValue());
                                    break;
                                case "112":
                                    handleVO.setPostCode12(baseVO.getValue());
                                    break;
                                case "113":
                                    handleVO.setPostCode13(baseVO.getValue());
                                    break;
                                case "114":
                                    handleVO.setPostCode14(baseVO.getValue());
                                    break;
                                case "115":
                                    handleVO.setPostCode15(baseVO.getValue());
                                    break;
                            }
                        } else {
                            // Rows without a post code are collected here; if a level has several
                            // such rows, the last one scanned wins.
                            handleVO.setPostCodeOther(baseVO.getValue());
                        }
                    }
                } else {
                    if (handleVO.getJobLevelCode().equals("0")) {
                        if (baseVO.getPostCode() != null) {
                            switch (baseVO.getPostCode()) {
                                case "101":
                                    handleVO.setPostCode1(baseVO.getValue());
                                    break;
                                case "102":
                                    handleVO.setPostCode2(baseVO.getValue());
                                    break;
                                case "103":
                                    handleVO.setPostCode3(baseVO.getValue());
                                    break;
                                case "104":
                                    handleVO.setPostCode4(baseVO.getValue());
                                    break;
                                case "105":
                                    handleVO.setPostCode5(baseVO.getValue());
                                    break;
                                case "106":
                                    handleVO.setPostCode6(baseVO.getValue());
                                    break;
                                case "107":
                                    handleVO.setPostCode7(baseVO.getValue());
                                    break;
                                case "108":
                                    handleVO.setPostCode8(baseVO.getValue());
                                    break;
                                case "109":
                                    handleVO.setPostCode9(baseVO.getValue());
                                    break;
                                case "110":
                                    handleVO.setPostCode10(baseVO.getValue());
                                    break;
                                case "111":
                                    handleVO.setPostCode11(baseVO.getValue());
                                    break;
                                case "112":
                                    handleVO.setPostCode12(baseVO.getValue());
                                    break;
                                case "113":
                                    handleVO.setPostCode13(baseVO.getValue());
                                    break;
                                case "114":
                                    handleVO.setPostCode14(baseVO.getValue());
                                    break;
                                case "115":
                                    handleVO.setPostCode15(baseVO.getValue());
                                    break;
                            }
                        } else {
                            handleVO.setPostCodeOther(baseVO.getValue());
                        }

                    }
                }
            }
        }
        // Copies the sorted set into a list, ordered by job level code. Each output row still
        // carries its own original postCode and value fields alongside the pivoted columns.
        return new ArrayList<>(distinctVOS);
    }

    @Override
    public List<SalaryDetailVO> querySalaryDetail(Page<SalaryDetailVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.querySalaryDetail(page, queryWrapper);
    }

    /**
     * Unlike querySalaryDetail, this takes no page, so the whole result of the wrapper's filter
     * comes back in one list.
     */
    @Override
    public List<SalaryDetailVO> queryOrgSalarySum(QueryWrapper queryWrapper) {
        return baseUserMapper.queryOrgSalarySum(queryWrapper);
    }

    @Override
    public List<TypeVO> queryTrainTop(Page<TypeVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryTrainTop(page, queryWrapper);
    }

    @Override
    public List<TypeVO> queryTrainType(Page<TypeVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryTrainType(page, queryWrapper);
    }

    @Override
    public List<ProjectEmployeeVO> queryEmployeeReport(Page<ProjectEmployeeVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryEmployeeReport(page, queryWrapper);
    }

    /**
     * comName is forwarded as its own argument next to the wrapper, without any check here.
     */
    @Override
    public List<ProjectEmployeeVO> queryEmployeeReportNum(Page<ProjectEmployeeVO> page, QueryWrapper queryWrapper, String comName) {
        return baseUserMapper.queryEmployeeReportNum(page, queryWrapper, comName);
    }

    @Override
    public List<AttendanceMonthVO> queryAttendanceMonth(Page<AttendanceMonthVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryAttendanceMonth(page, queryWrapper);
    }

    @Override
    public List<AttendanceMonthVO> queryOrgAttendanceMonth(Page<AttendanceMonthVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryOrgAttendanceMonth(page, queryWrapper);
    }

    /**
     * Returns the same row type as the person-level and org-level attendance queries above,
     * through a separate mapper query for the company view.
     */
    @Override
    public List<AttendanceMonthVO> queryCompanyAttendanceMonth(Page<AttendanceMonthVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryCompanyAttendanceMonth(page, queryWrapper);
    }

    @Override
    public List<RecruitPostVO> queryRecruitPostList(Page<RecruitPostVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryRecruitPostList(page, queryWrapper);
    }

    @Override
    public List<TypeVO> queryContractType(QueryWrapper queryWrapper) {
        return baseUserMapper.queryContractType(queryWrapper);
    }

    @Override
    public List<AccessVO> accessList(Page<AccessVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.accessList(page, queryWrapper);
    }

    @Override
    public List<UserChangeVO> queryUserChangeReport(Page<UserChangeVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryUserChangeReport(page, queryWrapper);
    }

    @Override
    public List<UserDataVO> queryUserData(Page<UserDataVO> page, QueryWrapper queryWrapper) {
        return baseUserMapper.queryUserData(page, queryWrapper);
    }

    /**
     * Takes no page or filter, so the result is whatever the salary mapper's query returns in one
     * call; the three methods that follow behave the same way.
     */
    @Override
    public List<SalaryUserDataVO> queryAllUserSalary() {
        return salaryUserMapper.queryAllUserSalary();
    }

    @Override
    public List<SalaryJobDataVO> queryAllJobSalary() {
        return salaryUserMapper.queryAllJobSalary();
    }

    @Override
    public List<SalaryAttendanceDataVO> queryAllAttendanceSalary() {
        return salaryUserMapper.queryAllAttendanceSalary();
    }

    @Override
    public List<SalaryTransferDataVO> queryAllTransferSalary() {
        return salaryUserMapper.queryAllTransferSalary();
    }
}
