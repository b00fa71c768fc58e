/*
 * Supplies a Spring component implementing IBaseUserApi that answers every query locally and
 * fetches no data. Five of its six methods return CommonResponse.error with the fixed message
 * 查询失败！！ (query failed). queryResidencyUser instead returns null, so code that receives this bean
 * has to tell those two kinds of outcome apart.
 */
package com.lorlalio.business.hr.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.hr.api.IBaseUserApi;
import com.lorlalio.business.hr.vo.ResidencyUserVO;
import com.lorlalio.business.hr.vo.UserDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryAttendanceDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryJobDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryTransferDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryUserDataVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BaseUserHystrix implements IBaseUserApi {
    @Override
    public CommonResponse<IPage<ResidencyUserVO>> queryResidencyUser(QueryParam param){
        // Unlike the list queries below, this yields null rather than a CommonResponse, so a
        // caller that reads the result must check for null first.
        return null;
    }

    @Override
    public CommonResponse<List<UserDataVO>> queryAllUserDataApi(QueryParam param) {
        // The QueryParam is ignored, and every call gets the same error response with no data list
        // inside.
        return CommonResponse.error("查询失败！！");
    }

    @Override
    public CommonResponse<List<SalaryUserDataVO>> queryAllUserSalary(QueryParam param) {
        return CommonResponse.error("查询失败！！");
    }

    @Override
    public CommonResponse<List<SalaryJobDataVO>> queryAllJobSalary(QueryParam param) {
        return CommonResponse.error("查询失败！！");
    }

    @Override
    public CommonResponse<List<SalaryAttendanceDataVO>> queryAllAttendanceSalary(QueryParam param) {
        return CommonResponse.error("查询失败！！");
    }

    @Override
    public CommonResponse<List<SalaryTransferDataVO>> queryAllTransferSalary(QueryParam param) {
        return CommonResponse.error("查询失败！！");
    }
}
