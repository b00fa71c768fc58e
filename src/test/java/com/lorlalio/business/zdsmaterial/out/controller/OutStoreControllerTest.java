/*
 * Drives the supplier-side pick-out endpoints against stock seeded straight into the _zds schema.
 * A save prices each line from the store's flows and locks that quantity on the stock row; a
 * withdrawal removes the lock and a sign takes the stock out. Each test sets db first, since
 * surplus() and its SQL depend on it. Each test resets its store, flow and stock rows with INSERT
 * IGNORE and REPLACE instead of deleting them afterwards. form() builds the multipart requests the
 * save and sign endpoints take.
 */
package com.lorlalio.business.zdsmaterial.out.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

/**
 * The suppliers' side's pick-outs (outStore/saveOutStore): priced first in, first out from the store's stock, which
 * they lock; withdrawn (deleteOutStore) the lock goes, signed (supSignSync) the stock goes out.
 */
class OutStoreControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * A one-line pick of 4 from store 92168430. The first argument fills id, billCode and
     * outStoreId through %1$d, and the second fills the line's id.
     */
    private static final String BILL = "{\"id\":%d,\"billCode\":\"CK-%1$d\",\"systemId\":\"ejc-business\",\"claimType\":2,\"outStoreSubList\":[{\"id\":%d,"
            + "\"outStoreId\":%1$d,\"storeId\":92168430,\"materialId\":92168433,\"brandId\":92168434,\"materialCode\":\"M-92168433\",\"num\":4}]}";

    /**
     * The backticked _zds schema name, set at the start of each test.
     */
    private String db;

    /**
     * Multipart request at the service path, merged with post()'s builder so it takes on whatever
     * that builder sets; every form carries an empty nameSourceTypeMapping.
     */
    private MockMultipartHttpServletRequestBuilder form(String uri) {
        MockMultipartHttpServletRequestBuilder form = multipart("/" + SERVICE + uri);
        form.merge(post(SERVICE, uri));
        form.param("nameSourceTypeMapping", "{}");
        return form;
    }

    /**
     * Reads one column of stock row 92168436; db must already be set.
     */
    private BigDecimal surplus(String column) {
        return jdbcTemplate.queryForObject("SELECT " + column + " FROM " + db + ".ejc_store_surplus WHERE id = 92168436", BigDecimal.class);
    }

    @Test
    void aPickOutLocksItsStockUntilWithdrawnOrSigned() throws Exception {
        db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // INSERT IGNORE keeps an existing store, while REPLACE resets the flow and stock rows to
        // 10 in stock and nothing locked on each run.
        jdbcTemplate.update("INSERT IGNORE INTO " + db + ".ejc_store (id, tenant_id, name, attr_flag, dr) VALUES (92168430, 1, '出库仓', 1, 0)");
        // One in flow of 10 at price 2 (2.26 with tax), all still in stock, which the pick draws
        // from first in, first out.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_store_flow (id, tenant_id, store_id, material_id, brand_id, in_out_flag, in_out_type, num, price,"
                + " tax_price, mny, tax_mny, surplus_num, surplus_mny, surplus_tax_mny, out_lock_num, out_num, effective_state, out_use_flag, source_id, dr)"
                + " VALUES (92168437, 1, 92168430, 92168433, 92168434, 1, 11, 10, 2, 2.26, 20, 22.6, 10, 20, 22.6, 0, 0, 1, 1, 92168438, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_store_surplus (id, tenant_id, store_id, material_id, brand_id, instore_num, surplus_num,"
                + " surplus_mny, surplus_tax_mny, out_lock_num, out_lock_mny, out_lock_tax_mny, idle_num, dr)"
                + " VALUES (92168436, 1, 92168430, 92168433, 92168434, 10, 10, 20, 22.6, 0, 0, 0, 0, 0)");

        MockMultipartHttpServletRequestBuilder save = form("/outStore/saveOutStore");
        save.param("transData", String.format(BILL, 92168431, 92168432));
        mvc(SERVICE).perform(save)
                .andExpect(jsonPath("$.data").value(true));
        // money 8 = 4 picked × the untaxed price 2 of the one flow.
        assertThat(jdbcTemplate.queryForObject("SELECT money FROM " + db + ".ejc_material_out_store_sub WHERE id = 92168432", BigDecimal.class))
                .isEqualByComparingTo("8");
        assertThat(surplus("out_lock_num")).isEqualByComparingTo("4");
        // The withdrawal names the bill by id and system id in a JSON body.
        mvc(SERVICE).perform(post(SERVICE, "/outStore/deleteOutStore").content("{\"id\":92168431,\"systemId\":\"ejc-business\"}"))
                .andExpect(jsonPath("$.data").value(true));
        assertThat(surplus("out_lock_num")).isEqualByComparingTo("0");

        // A second bill with fresh ids picks 4 again, starting from no lock.
        save = form("/outStore/saveOutStore");
        save.param("transData", String.format(BILL, 92168441, 92168442));
        mvc(SERVICE).perform(save)
                .andExpect(jsonPath("$.data").value(true));
        // supOperateTime is given in epoch milliseconds.
        mvc(SERVICE).perform(form("/outStore/supSignSync").param("billId", "92168441").param("supOperatorName", "领料人")
                .param("supOperateTime", "1700000000000")).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT sign_status FROM " + db + ".ejc_material_out_store WHERE id = 92168441", Integer.class)).isEqualTo(1);
        // Signing takes the 4 out of stock: 10 − 4 = 6.
        assertThat(surplus("surplus_num")).isEqualByComparingTo("6");
    }

    @Test
    void eachRowIsCheckedAgainstTheStockOfItsOwnStore() throws Exception {
        db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // Two stores holding the same material and brand: 10 in the first and 2 in the second.
        jdbcTemplate.update("INSERT IGNORE INTO " + db + ".ejc_store (id, tenant_id, name, attr_flag, dr) VALUES (92168450, 1, '一号仓', 1, 0),"
                + " (92168451, 1, '二号仓', 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_store_flow (id, tenant_id, store_id, material_id, brand_id, in_out_flag, in_out_type, num, price,"
                + " tax_price, mny, tax_mny, surplus_num, surplus_mny, surplus_tax_mny, out_lock_num, out_num, effective_state, out_use_flag, source_id, dr)"
                + " VALUES (92168452, 1, 92168450, 92168459, 92168434, 1, 11, 10, 2, 2.26, 20, 22.6, 10, 20, 22.6, 0, 0, 1, 1, 92168438, 0),"
                + " (92168453, 1, 92168451, 92168459, 92168434, 1, 11, 2, 2, 2.26, 4, 4.52, 2, 4, 4.52, 0, 0, 1, 1, 92168438, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_store_surplus (id, tenant_id, store_id, material_id, brand_id, instore_num, surplus_num,"
                + " surplus_mny, surplus_tax_mny, out_lock_num, out_lock_mny, out_lock_tax_mny, idle_num, dr)"
                + " VALUES (92168454, 1, 92168450, 92168459, 92168434, 10, 10, 20, 22.6, 0, 0, 0, 0, 0),"
                + " (92168455, 1, 92168451, 92168459, 92168434, 2, 2, 4, 4.52, 0, 0, 0, 0, 0)");

        // The same material and brand in two stores: 8 of the first store's 10 and 1 of the second store's 2.
        MockMultipartHttpServletRequestBuilder save = form("/outStore/saveOutStore");
        save.param("transData", "{\"id\":92168456,\"billCode\":\"CK-92168456\",\"systemId\":\"ejc-business\",\"claimType\":2,\"outStoreSubList\":["
                + "{\"id\":92168457,\"outStoreId\":92168456,\"storeId\":92168450,\"materialId\":92168459,\"brandId\":92168434,\"materialCode\":\"M-92168459\",\"num\":8},"
                + "{\"id\":92168458,\"outStoreId\":92168456,\"storeId\":92168451,\"materialId\":92168459,\"brandId\":92168434,\"materialCode\":\"M-92168459\",\"num\":1}]}");
        // The save passes only when each line is checked against its own store: 8 ≤ 10 and 1 ≤ 2.
        mvc(SERVICE).perform(save)
                .andExpect(jsonPath("$.data").value(true));
        // The first store's lock holds 8 only, so the second line's 1 went to its own store's row.
        assertThat(jdbcTemplate.queryForObject("SELECT out_lock_num FROM " + db + ".ejc_store_surplus WHERE id = 92168454", BigDecimal.class))
                .isEqualByComparingTo("8");
    }

    @Test
    void aSubcontractPickWithoutAContractIsLimitedOnlyByItsOwnProjectsMaterials() throws Exception {
        db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        jdbcTemplate.update("INSERT IGNORE INTO " + db + ".ejc_store (id, tenant_id, name, attr_flag, dr) VALUES (92168460, 1, '三号仓', 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_store_flow (id, tenant_id, store_id, material_id, brand_id, in_out_flag, in_out_type, num, price,"
                + " tax_price, mny, tax_mny, surplus_num, surplus_mny, surplus_tax_mny, out_lock_num, out_num, effective_state, out_use_flag, source_id, dr)"
                + " VALUES (92168461, 1, 92168460, 92168469, 92168434, 1, 11, 10, 2, 2.26, 20, 22.6, 10, 20, 22.6, 0, 0, 1, 1, 92168438, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_store_surplus (id, tenant_id, store_id, material_id, brand_id, instore_num, surplus_num,"
                + " surplus_mny, surplus_tax_mny, out_lock_num, out_lock_mny, out_lock_tax_mny, idle_num, dr)"
                + " VALUES (92168462, 1, 92168460, 92168469, 92168434, 10, 10, 20, 22.6, 0, 0, 0, 0, 0)");
        // The picking project 92168464 has a pick setting but no subset material row of its own.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_pro_pick_setting (id, tenant_id, project_id, dr) VALUES (92168463, 1, 92168464, 0)");
        // another project's subcontract may take only 1 of the material
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_subset_material (id, tenant_id, project_id, material_id, num, dr)"
                + " VALUES (92168465, 1, 92168466, 92168469, 1, 0)");

        MockMultipartHttpServletRequestBuilder save = form("/outStore/saveOutStore");
        save.param("transData", "{\"id\":92168467,\"billCode\":\"CK-92168467\",\"systemId\":\"ejc-business\",\"claimType\":1,\"projectId\":92168464,"
                + "\"outStoreSubList\":[{\"id\":92168468,\"outStoreId\":92168467,\"storeId\":92168460,\"materialId\":92168469,\"brandId\":92168434,"
                + "\"materialCode\":\"M-92168469\",\"num\":4}]}");
        // Picking 4 passes even though another project's row limits the material to 1, and the
        // bill names no contract.
        mvc(SERVICE).perform(save)
                .andExpect(jsonPath("$.data").value(true));
    }
}
