package com.lorlalio.framework.skeleton.refer.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * Reads the rows of a refer archive by id. The refer code names the archive: its table and its
 * code and name columns are registered in ejc_support_refer (the platform's refer registry).
 */
@Component
public class ReferObjectUtil {

    private static JdbcTemplate jdbcTemplate;

    @Autowired
    public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        ReferObjectUtil.jdbcTemplate = jdbcTemplate;
    }

    /**
     * The archive's rows with this id, each as {id, code, name}; empty when there is none.
     */
    public static JSONArray getReferEntityValue(String value, String referCode) {
        List<Map<String, Object>> refers = jdbcTemplate.queryForList(
                "select table_name, code_column, name_column from ejc_support_refer where refer_code = ?", referCode);
        if (refers.isEmpty()) {
            throw new BusinessException("参照【" + referCode + "】未注册");
        }
        Map<String, Object> refer = refers.get(0);
        JSONArray rows = new JSONArray();
        jdbcTemplate.queryForList("select id, " + refer.get("code_column") + " as code, " + refer.get("name_column")
                + " as name from " + refer.get("table_name") + " where id = ?", value).forEach(row -> rows.add(new JSONObject(row)));
        return rows;
    }
}
