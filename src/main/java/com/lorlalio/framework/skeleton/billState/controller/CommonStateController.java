/*
 * Returns one bill row from a table named in the request body to other services. The table name is
 * put into the SQL text, so it must first match a pattern. The bill id is bound as a parameter.
 * Only rows with dr = 0 count, and the first row found is returned with its column names changed
 * to camel case.
 */
package com.lorlalio.framework.skeleton.billState.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The endpoint of each service that gives one bill of its tables to other services:
 * POST /{service path}/commonstate/queryBillDetail with {billId, tableName[, metadataId]}; the
 * data is the bill's row with camel-case keys.
 */
@RestController
@RequestMapping("commonstate")
public class CommonStateController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/queryBillDetail")
    public CommonResponse<JSONObject> queryBillDetail(@RequestBody JSONObject param) {
        String tableName = param.getString("tableName");
        // Only ASCII letters, digits and underscores pass: "ejc_bill" is accepted, while "a.b", a
        // name with a space, or a missing tableName gets an error.
        if (tableName == null || !tableName.matches("[A-Za-z0-9_]+")) {
            return CommonResponse.error("表名无效：" + tableName);
        }
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(
                "SELECT * FROM " + tableName + " WHERE id = ? AND dr = 0", param.getString("billId"));
        if (rows.isEmpty()) {
            return CommonResponse.error("单据不存在：" + param.getString("billId"));
        }
        JSONObject bill = new JSONObject();
        // underlineToCamel turns a column such as create_time into the key createTime; if several
        // rows share the id, only the first row is used.
        rows.get(0).forEach((column, value) -> bill.put(StringUtils.underlineToCamel(column), value));
        return CommonResponse.success("查询成功", bill);
    }
}
