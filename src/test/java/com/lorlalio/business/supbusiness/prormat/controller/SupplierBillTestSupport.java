package com.lorlalio.business.supbusiness.prormat.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.MappingMatch;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.mock.web.MockHttpServletMapping;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls ejc-supbusiness-web, the suppliers' side of the bills that a company module (the module() of
 * the subclass) pushes, and reads the suppliers' database.
 */
public abstract class SupplierBillTestSupport extends ServiceTestSupport {

    protected static final String SERVICE = "ejc-supbusiness-web";

    /** prormat or assistrmat: the controllers' path and the tables' prefix */
    protected abstract String module();

    /** the first id of the bills this test pushes */
    protected abstract long firstId();

    /** a table of the suppliers' database */
    protected String sup(String table) {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup.ejc_" + module() + "_" + table;
    }

    @BeforeEach
    void signedInUserAndPushingSystem() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (88, 1, 'company')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13800000001', 0)");
    }

    /** a bill pushed by the company side: form fields transData and nameSourceTypeMapping, as multipart */
    protected MockMultipartHttpServletRequestBuilder push(String uri, JSONObject bill) {
        return (MockMultipartHttpServletRequestBuilder) MockMvcRequestBuilders.multipart("/" + SERVICE + uri).param("transData", bill.toJSONString()).param("nameSourceTypeMapping", "{}")
                .servletPath("/" + SERVICE)
                .requestAttr(RequestDispatcher.INCLUDE_MAPPING, new MockHttpServletMapping("", "/" + SERVICE + "/*", SERVICE, MappingMatch.PATH))
                .header("tenantId", TENANT_ID).header("userId", 1L).header("userCode", "tester").header("orgId", ORG_ID);
    }

    protected JSONObject bill(long id, String rowsName, JSONObject row) {
        JSONObject bill = new JSONObject();
        bill.put("id", id);
        bill.put("billCode", "B" + id);
        bill.put("projectId", 1700L);
        bill.put("projectCode", "P1700");
        bill.put("projectName", "项目1700");
        bill.put("supplierId", 1701L);
        bill.put("sourceSystemId", "88");
        bill.put("tenantId", 99L);
        if (rowsName != null) {
            bill.put(rowsName, new JSONArray().fluentAdd(row));
        }
        return bill;
    }
}
