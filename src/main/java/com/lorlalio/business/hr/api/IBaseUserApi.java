/*
 * Declares a Spring Cloud OpenFeign client for the ejc-hr-web service, with its base URL taken
 * from the common.env.feign-client-url property and the path ejc-hr-web placed before each
 * mapping. Each method posts a QueryParam as the JSON body to a /api/baseUser endpoint and gets
 * back a CommonResponse wrapping a page or a list of HR VOs. BaseUserHystrix is registered as the
 * fallback, so when Feign's fallback support is on, a failed call returns what that class returns
 * instead of throwing.
 */
package com.lorlalio.business.hr.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.hr.hystrix.BaseUserHystrix;
import com.lorlalio.business.hr.vo.ResidencyUserVO;
import com.lorlalio.business.hr.vo.UserDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryAttendanceDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryJobDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryTransferDataVO;
import com.lorlalio.business.hr.vo.salarySystem.SalaryUserDataVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The HR system's user, residency and salary data. Its controller (hr's controller.api.BaseUserApi)
 * maps nothing, so calls are answered by BaseUserHystrix.
 */
@FeignClient(name = "ejc-hr-web", url = "${common.env.feign-client-url}", path = "ejc-hr-web",
        fallback = BaseUserHystrix.class)
public interface IBaseUserApi {

    /**
     * The only paged call here: it returns an IPage of residency rows, while the other calls
     * return full lists.
     */
    @PostMapping("/api/baseUser/queryResidencyUser")
    CommonResponse<IPage<ResidencyUserVO>> queryResidencyUser(@RequestBody QueryParam param);

    @PostMapping("/api/baseUser/queryAllUserDataApi")
    CommonResponse<List<UserDataVO>> queryAllUserDataApi(@RequestBody QueryParam param);

    @PostMapping("/api/baseUser/queryAllUserSalary")
    CommonResponse<List<SalaryUserDataVO>> queryAllUserSalary(@RequestBody QueryParam param);

    @PostMapping("/api/baseUser/queryAllJobSalary")
    CommonResponse<List<SalaryJobDataVO>> queryAllJobSalary(@RequestBody QueryParam param);

    @PostMapping("/api/baseUser/queryAllAttendanceSalary")
    CommonResponse<List<SalaryAttendanceDataVO>> queryAllAttendanceSalary(@RequestBody QueryParam param);

    @PostMapping("/api/baseUser/queryAllTransferSalary")
    CommonResponse<List<SalaryTransferDataVO>> queryAllTransferSalary(@RequestBody QueryParam param);
}
