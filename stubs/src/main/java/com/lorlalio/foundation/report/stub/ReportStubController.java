package com.lorlalio.foundation.report.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Arrays;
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
 * compute reports.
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
}
