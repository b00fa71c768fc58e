/*
 * Resolves the bill type's table through IBillTypeApi, then reads the row with the given id and dr
 * = 0. That row is returned under "data", with camel-case keys. Integer values become Double so
 * that the output looks like the platform's JSON answer. A missing type, a blank table name or no
 * matching row each return an empty object.
 */
package com.lorlalio.framework.skeleton.fields.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.skeleton.fields.service.ICommenQueryFieldsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Reads the bill from the table that its bill type names. As the platform's JSON answer did, whole
 * numbers of int columns (such as version) come back as decimals (3.0); ids stay whole.
 */
@Service
public class CommenQueryFieldsServiceImpl implements ICommenQueryFieldsService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public JSONObject queryBillDetail(String billId, String billTypeCode) {
        JSONObject result = new JSONObject();
        // A type that is not found comes back as null data and ends in the empty result below.
        BillTypeVO billType = billTypeApi.getByCode(billTypeCode).getData();
        if (billType == null || StringUtils.isBlank(billType.getTableName())) {
            return result;
        }
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("SELECT * FROM " + billType.getTableName() + " WHERE id = ? AND dr = 0", billId);
        // Only the first row is used; with no row, "data" is left out rather than set to null.
        if (!rows.isEmpty()) {
            JSONObject data = new JSONObject();
            rows.get(0).forEach((column, value) -> data.put(StringUtils.underlineToCamel(column),
                    value instanceof Integer ? Double.valueOf((Integer) value) : value));
            result.put("data", data);
        }
        return result;
    }
}
