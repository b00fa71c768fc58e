package com.lorlalio.foundation.report.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A plain stand-in for the platform's report engine (ejc-report-web), which is not part of this
 * program: the definition of a report table by its code (report_stub_table) and the report's rows
 * (report_stub_row, one JSON object a row), selected by the query's id list and paged. It does not
 * compute reports. Also the data sources of the screens' reports (066's datav: report tables, print
 * templates and custom apps alike): the tables and fields of a source (report_stub_field) and the rows
 * of each of its tables (report_stub_row under the code "{source id}.{table code}"), filtered and paged.
 */
@RestController
public class ReportStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @GetMapping("/tbl/queryDetailByCode")
    public CommonResponse<JSONObject> queryDetailByCode(@RequestParam("tableCode") String tableCode) {
        List<Map<String, Object>> tables = jdbcTemplate.queryForList(
                "SELECT code, name, order_item_json AS orderItemJson, param_url AS paramUrl FROM report_stub_table WHERE code = ?", tableCode);
        return tables.isEmpty() ? CommonResponse.error("报表不存在：" + tableCode) : CommonResponse.success("查询成功", new JSONObject(tables.get(0)));
    }

    @PostMapping("/data/report/readByCode/{code}")
    public CommonResponse<JSONObject> readByCode(@PathVariable("code") String code, @RequestBody QueryParam param) {
        Parameter ids = param.getParams().get("id");
        Set<String> wanted = ids == null ? null : Arrays.stream(String.valueOf(ids.getValue()).split(",")).map(String::trim).collect(Collectors.toSet());
        List<JSONObject> rows = jdbcTemplate.queryForList("SELECT row_id, data FROM report_stub_row WHERE report_code = ? ORDER BY row_id", code).stream()
                .filter(row -> wanted == null || wanted.contains(String.valueOf(row.get("row_id"))))
                .map(row -> JSON.parseObject(String.valueOf(row.get("data")))).collect(Collectors.toList());
        int size = param.getPageSize() > 0 ? param.getPageSize() : Math.max(rows.size(), 1);
        int from = Math.min(rows.size(), (Math.max(param.getPageIndex(), 1) - 1) * size);
        JSONObject page = new JSONObject();
        page.put("records", rows.subList(from, Math.min(rows.size(), from + size)));
        page.put("total", rows.size());
        JSONObject data = new JSONObject();
        data.put("data", page);
        return CommonResponse.success("查询成功", data);
    }

    /**
     * The tables of a data source (the report table tblId, print template id or custom app appId),
     * each with its fields: code, dataFormat, fieldtype and, for an image field, the attachment
     * sourceType.
     */
    @GetMapping("/stub/dataFields")
    public CommonResponse<List<JSONObject>> dataFields(@RequestParam(required = false) Long tblId, @RequestParam(required = false) Long id,
                                                       @RequestParam(required = false) Long appId) {
        Long source = tblId != null ? tblId : id != null ? id : appId;
        Map<String, JSONObject> tables = new LinkedHashMap<>();
        for (Map<String, Object> field : jdbcTemplate.queryForList("SELECT table_code, code, data_format AS dataFormat, fieldtype,"
                + " source_type AS sourceType FROM report_stub_field WHERE source_id = ? ORDER BY table_code, seq", source)) {
            JSONObject table = tables.computeIfAbsent((String) field.remove("table_code"), code -> {
                JSONObject node = new JSONObject(true);
                node.put("code", code);
                node.put("children", new ArrayList<JSONObject>());
                return node;
            });
            ((List<JSONObject>) table.get("children")).add(new JSONObject(field));
        }
        return CommonResponse.success("查询成功", new ArrayList<>(tables.values()));
    }

    /**
     * The rows of each table of a data source, as {table code: {list, count}}: the rows whose fields
     * meet every condition of params (like: contains; eq, ge, le, between: compared as text), paged
     * by pageIndex and pageSize when a page size is given. A print template (GET) names its source
     * boId.
     */
    @PostMapping("/stub/dataQuery/{dataSourceId}")
    public CommonResponse<JSONObject> dataQuery(@PathVariable("dataSourceId") Long dataSourceId, @RequestBody JSONObject query) {
        JSONObject params = query.getJSONObject("params");
        int size = query.getIntValue("pageSize");
        int from = (Math.max(query.getIntValue("pageIndex"), 1) - 1) * Math.max(size, 0);
        JSONObject data = new JSONObject(true);
        for (String table : jdbcTemplate.queryForList("SELECT DISTINCT table_code FROM report_stub_field WHERE source_id = ? ORDER BY table_code",
                String.class, dataSourceId)) {
            List<JSONObject> rows = jdbcTemplate.queryForList("SELECT data FROM report_stub_row WHERE report_code = ? ORDER BY row_id",
                            String.class, dataSourceId + "." + table).stream().map(JSON::parseObject)
                    .filter(row -> params == null || params.entrySet().stream().allMatch(p -> meets(row.getString(p.getKey()), params.getJSONObject(p.getKey()))))
                    .collect(Collectors.toList());
            JSONObject page = new JSONObject();
            page.put("list", size > 0 ? rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())) : rows);
            page.put("count", rows.size());
            data.put(table, page);
        }
        return CommonResponse.success("查询成功", data);
    }

    @GetMapping("/stub/dataQuery")
    public CommonResponse<JSONObject> printDataQuery(@RequestParam Map<String, Object> query) {
        query.remove("params");
        return dataQuery(Long.valueOf(String.valueOf(query.get("boId"))), new JSONObject(query));
    }

    private static boolean meets(String value, JSONObject condition) {
        String wanted = condition.getString("value");
        if (value == null) {
            return false;
        }
        switch (condition.getString("type")) {
            case "like":
                return value.contains(wanted);
            case "ge":
                return value.compareTo(wanted) >= 0;
            case "le":
                return value.compareTo(wanted) <= 0;
            case "between":
                String[] range = wanted.split(",");
                return value.compareTo(range[0]) >= 0 && value.compareTo(range[1]) <= 0;
            default:
                return value.equals(wanted);
        }
    }
}
