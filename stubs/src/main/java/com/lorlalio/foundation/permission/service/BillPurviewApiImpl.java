package com.lorlalio.foundation.permission.service;

import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's bill purviews: a row of ejc_permission_bill_purview grants the employee the
 * whole range of the bill type.
 */
@Service
public class BillPurviewApiImpl implements IBillPurviewApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<Boolean> checkBillPurview(String billType, Long employeeId) {
        Integer count = jdbcTemplate.queryForObject("select count(*) from ejc_permission_bill_purview where dr = 0 and bill_type = ?"
                + " and employee_id = ?", Integer.class, billType, employeeId);
        return CommonResponse.success("查询成功", count != null && count > 0);
    }
}
