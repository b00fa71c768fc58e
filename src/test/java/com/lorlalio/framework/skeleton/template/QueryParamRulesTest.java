/*
 * Builds QueryParam objects by hand, runs them through BaseServiceImpl.changeToQueryWrapper and
 * compares the resulting SQL text, with the bound values written in place, against the expected
 * WHERE and ORDER BY. One case checks that an unknown operator throws instead.
 */
package com.lorlalio.framework.skeleton.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules by which a caller's {@link QueryParam} becomes the WHERE and ORDER BY of a list query.
 */
class QueryParamRulesTest {

    /**
     * Replaces each "#{ew.paramNameValuePairs.key}" placeholder in the wrapper's segment with its
     * bound value, so the expected strings read as plain SQL without quotes. The closing brace in
     * the pattern keeps a key that is a prefix of a longer key from being replaced inside it.
     */
    private static String sql(QueryParam param) {
        QueryWrapper<Object> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        String sql = wrapper.getCustomSqlSegment();
        Map<String, Object> values = wrapper.getParamNameValuePairs();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            sql = sql.replace("#{ew.paramNameValuePairs." + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return sql;
    }

    @Test
    void operatorsBecomeConditionsOnColumns() {
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", 7L));
        param.getParams().put("bill_state", new Parameter("ne", 3));
        param.getParams().put("orgId", new Parameter("in", Arrays.asList(1L, 2L)));
        param.getParams().put("projectId", new Parameter("not_in", "5,6"));
        param.getParams().put("billCode", new Parameter("like", "R-"));
        param.getParams().put("createTime", new Parameter("between", "2026-01-01,2026-12-31"));
        param.getParams().put("mny", new Parameter("ge", 10));
        param.getParams().put("raw", new Parameter("sql", "(a = 1 or b = 2)"));
        // Conditions come out in the order they were put into getParams. camelCase keys become
        // snake_case columns (tenantId becomes tenant_id), while bill_state is kept as written. A
        // comma string works like a list: not_in "5,6" gives NOT IN (5,6), and between splits its
        // string at the comma into two bounds. The sql operator's text is appended unchanged.
        assertEquals("WHERE (tenant_id = 7 AND bill_state <> 3 AND org_id IN (1,2) AND project_id NOT IN (5,6)"
                + " AND bill_code LIKE %R-% AND create_time BETWEEN 2026-01-01 AND 2026-12-31 AND mny >= 10"
                + " AND (a = 1 or b = 2))", sql(param));
    }

    @Test
    void emptyValuesAddNoConditionButNullIsEmptyAndAnEmptyInMatchesNothing() {
        QueryParam param = new QueryParam();
        param.getParams().put("billCode", new Parameter("eq", ""));
        param.getParams().put("projectId", new Parameter("eq", null));
        param.getParams().put("orgId", new Parameter("in", Collections.emptyList()));
        param.getParams().put("parentId", new Parameter("ne", null));
        param.getParams().put("mny", new Parameter("gt", null));
        // Traced: billCode eq "" adds nothing, projectId eq null gives IS NULL, an empty in list
        // gives the never-true 1 = 0, ne null gives IS NOT NULL, and gt null adds nothing.
        assertEquals("WHERE (project_id IS NULL AND 1 = 0 AND parent_id IS NOT NULL)", sql(param));
    }

    @Test
    void searchTextMatchesAnyFuzzyFieldAndOrderFollows() {
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", 1L));
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("projectName");
        // The repeated billCode appears only once in the OR group below.
        param.getFuzzyFields().add("billCode");
        param.setSearchText(" abc ");
        param.getOrderMap().put("createTime", "desc");
        param.getOrderMap().put("billCode", "asc");
        // The search text is trimmed to %abc% and its OR group is ANDed after the plain
        // conditions. orderMap keys become columns in insertion order, with upper-case directions.
        assertEquals("WHERE (tenant_id = 1 AND (bill_code LIKE %abc% OR project_name LIKE %abc%))"
                + " ORDER BY create_time DESC,bill_code ASC", sql(param));
    }

    @Test
    void groupsNestWithTheirOwnLogic() {
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", 1L));
        ComplexParam group = new ComplexParam();
        group.setLogic("and");
        ComplexParam first = new ComplexParam();
        first.setLogic("or");
        first.getParams().put("orgId", new Parameter("eq", 2L));
        ComplexParam second = new ComplexParam();
        second.setLogic("or");
        second.getParams().put("createUserCode", new Parameter("eq", "u1"));
        group.getComplexParams().add(first);
        group.getComplexParams().add(second);
        param.getComplexParams().add(group);
        // The outer group's "and" joins it to tenant_id, and the second child's "or" joins it to
        // the first. The first child's own logic adds no word, since nothing comes before it
        // inside the group.
        assertEquals("WHERE (tenant_id = 1 AND ((org_id = 2) OR (create_user_code = u1)))", sql(param));
    }

    @Test
    void anUnknownOperatorIsRefused() {
        QueryParam param = new QueryParam();
        param.getParams().put("billCode", new Parameter("regexp", "x"));
        // The operator is checked while the wrapper is built, so an unknown one throws instead of
        // being dropped.
        assertThrows(BusinessException.class, () -> BaseServiceImpl.changeToQueryWrapper(param));
    }
}
