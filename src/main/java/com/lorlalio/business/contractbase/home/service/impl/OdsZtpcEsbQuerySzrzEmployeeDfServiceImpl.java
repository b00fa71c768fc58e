/*
 * Resolves a user's employee number through the mapper's getNumber query and returns the first
 * match in a CommonResponse, with a fixed error message when there is none. The service is
 * registered under the bean name odsZtpcEsbQuerySzrzEmployeeDfService and inherits its generic
 * operations from BaseServiceImpl.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.lorlalio.business.contractbase.home.bean.OdsZtpcEsbQuerySzrzEmployeeDfEntity;
import com.lorlalio.business.contractbase.home.mapper.OdsZtpcEsbQuerySzrzEmployeeDfMapper;
import com.lorlalio.business.contractbase.home.service.IOdsZtpcEsbQuerySzrzEmployeeDfService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人员（人资系统员工）：按用户编码（企业账号）查员工编号；不传用户编码时取当前用户的。
 */
@Service("odsZtpcEsbQuerySzrzEmployeeDfService")
public class OdsZtpcEsbQuerySzrzEmployeeDfServiceImpl extends BaseServiceImpl<OdsZtpcEsbQuerySzrzEmployeeDfMapper, OdsZtpcEsbQuerySzrzEmployeeDfEntity> implements IOdsZtpcEsbQuerySzrzEmployeeDfService {

    @Autowired
    private OdsZtpcEsbQuerySzrzEmployeeDfMapper mapper;

    @Override
    public CommonResponse<String> getNumber(String userCode) {
        // A blank string counts as missing, so "  " also falls back to
        // InvocationInfoProxy.getUsercode(), the user of the current call.
        String code = StringUtils.isNotBlank(userCode) ? userCode : InvocationInfoProxy.getUsercode();
        List<String> numbers = mapper.getNumber(code);
        // Both null and empty give the error. With several matches, for example ["A01", "B02"],
        // only the first, "A01", is returned, in whatever order the query yields its rows.
        if (numbers == null || numbers.isEmpty()) {
            return CommonResponse.error("未查询到该用户的员工编号！");
        }
        return CommonResponse.success("查询成功！", numbers.get(0));
    }
}
