/*
 * Fires the approval hook billState/afterApprovalProcessor for purchase contracts and checks what
 * it leaves in the zds schema and in the shared tables. The first test approves a price type 2
 * contract and checks its effect date, one order, one order line and one pushed message. It then
 * approves a price type 1 contract, which gets an effect date but no order. The second test marks
 * the supplier and the line's category as coordinated and expects the order to be copied to the
 * supplier business order table and flagged as pushed. Both tests seed the bill type and the order
 * code rule with INSERT IGNORE, so either test may run first.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The purchase contract hook (bean "contract"): the approval stamps the effect date, makes an order of a contract of
 * price type 2 from its lines with a brand and a quantity, and mails the contract's employee.
 */
class ContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * The hook is called with state 1; String.format fills in billId for each contract, and
     * billTypeCode selects the bill type row seeded in each test.
     */
    private static final String HOOK = "/billState/afterApprovalProcessor?billTypeCode=ZDS_PURCHASE_CONTRACT&billId=%d&state=1";

    private String zds(String sql) {
        // Only ejc_material_ tables are moved to the zds schema, so ejc_support_ tables and
        // ejc_message_push stay in the current database; the supplier tables in the second test
        // therefore get an explicit schema prefix.
        return sql.replace("ejc_material_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material_");
    }

    @Test
    void anApprovedContractOfPriceType2MakesAnOrderOfItsBrandedLines() throws Exception {
        // The bill type row maps ZDS_PURCHASE_CONTRACT to the service name contract, which is how
        // the hook reaches the contract handler.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92107000, 1, 'ZDS_PURCHASE_CONTRACT', '采购合同', 'contract', 0)");
        // The ZDS-ORD rule supplies the new order's bill code; the test only checks that a code
        // was set.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92107008, 1, 'ZDS-ORD', 'ORD-', 4, 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract (id, tenant_id, bill_code, contract_name, project_name, contract_type,"
                + " price_type, supplier_id, supplier_name, employee_id, employee_name, tax_mny, create_time, dr) VALUES"
                + " (92107001, 1, 'HT-92107001', '钢筋采购合同', '一号楼', '1', 2, 92107007, '钢材供应商', 92107009, '采购员', 100, NOW(), 0),"
                + " (92107004, 1, 'HT-92107004', '水泥采购合同', '一号楼', '1', 1, 92107007, '钢材供应商', 92107009, '采购员', 50, NOW(), 0)"));
        // Of the three lines, only 92107002 has both a brand and a non-zero quantity: 92107003 has
        // no brand and 92107013 has pur_num 0, so both must be left out of the order.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_detail (id, tenant_id, contract_id, material_id, material_name, material_type_id,"
                + " brand_id, brand_name, pur_num, detail_tax_price, detail_tax_mny, dr) VALUES"
                + " (92107002, 1, 92107001, 92107010, '螺纹钢', 92107006, 92107005, '某品牌', 10, 10, 100, 0),"
                + " (92107003, 1, 92107001, 92107011, '盘条', 92107006, NULL, NULL, 5, 10, 50, 0),"
                + " (92107013, 1, 92107001, 92107014, '钢板', 92107006, 92107005, '某品牌', 0, 10, 0, 0)"));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, 92107001L))).andExpect(jsonPath("$.code").value(0));
        assertNotNull(jdbcTemplate.queryForObject(zds("SELECT effect_date FROM ejc_material_contract WHERE id = 92107001"), Object.class));
        // queryForMap fails unless exactly one row matches, so this also proves that the hook made
        // a single order for the contract.
        Map<String, Object> order = jdbcTemplate.queryForMap(zds("SELECT id, bill_code, contract_price_type, supplier_id, order_tax_mny"
                + " FROM ejc_material_order WHERE contract_id = 92107001"));
        assertNotNull(order.get("bill_code"));
        assertEquals(2, ((Number) order.get("contract_price_type")).intValue());
        assertEquals(92107007L, ((Number) order.get("supplier_id")).longValue());
        // Again exactly one row must match, which confirms that the two lines without a brand or a
        // quantity were skipped.
        Map<String, Object> line = jdbcTemplate.queryForMap(zds("SELECT contract_detail_id, source_id, detail_num FROM ejc_material_order_detail"
                + " WHERE order_id = ?"), order.get("id"));
        // The order line keeps the contract line id as contract_detail_id and, as text, as
        // source_id, and it takes pur_num 10 as detail_num.
        assertEquals(92107002L, ((Number) line.get("contract_detail_id")).longValue());
        assertEquals("92107002", line.get("source_id"));
        // compareTo is used so that a stored 10 of any scale equals 10.
        assertEquals(0, new BigDecimal("10").compareTo((BigDecimal) line.get("detail_num")));
        // The message goes to the contract's employee_id 92107009, and its subject carries the
        // contract's bill code.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id = '92107009'"
                + " AND subject LIKE '%HT-92107001%'", Integer.class));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, 92107004L))).andExpect(jsonPath("$.code").value(0));
        assertNotNull(jdbcTemplate.queryForObject(zds("SELECT effect_date FROM ejc_material_contract WHERE id = 92107004"), Object.class));
        assertEquals(0, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_material_order WHERE contract_id = 92107004"), Integer.class));
    }

    @Test
    void theOrderOfACoordinatedCategoryReachesTheSuppliersSide() throws Exception {
        // Unlike zds(), this prefix ends with a dot and is added by hand to the tables outside the
        // ejc_material_ family.
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92107000, 1, 'ZDS_PURCHASE_CONTRACT', '采购合同', 'contract', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92107008, 1, 'ZDS-ORD', 'ORD-', 4, 0)");
        // The support supplier and the supplier material row share id 92107017, the contract's
        // supplier_id, and mark it as cooperating and coordinated; the line's material_type_id
        // 92107016 names the category seeded with coordination_flag 1.
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, supplier_tenant_id, cooperate, dr)"
                + " VALUES (92107017, 1, 'S-92107017', '协同供应商', 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO " + db + "ejc_supplier_material (id, tenant_id, name, coordination, dr) VALUES (92107017, 1, '协同供应商', '1', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, coordination_flag, dr)"
                + " VALUES (92107016, 1, 'C-92107016', '协同分类', 1, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract (id, tenant_id, bill_code, contract_name, contract_type, price_type,"
                + " supplier_id, supplier_name, employee_id, tax_mny, create_time, dr)"
                + " VALUES (92107011, 1, 'HT-92107011', '协同合同', '1', 2, 92107017, '协同供应商', 92107009, 30, NOW(), 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_contract_detail (id, tenant_id, contract_id, material_name, material_type_id,"
                + " brand_id, pur_num, dr) VALUES (92107012, 1, 92107011, '角钢', 92107016, 92107005, 3, 0)"));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, 92107011L))).andExpect(jsonPath("$.code").value(0));
        Long orderId = jdbcTemplate.queryForObject(zds("SELECT id FROM ejc_material_order WHERE contract_id = 92107011"), Long.class);
        // The supplier-side order is found by source_id, which is the zds order id as text, and it
        // must carry the contract name.
        assertEquals("协同合同", jdbcTemplate.queryForObject("SELECT contract_name FROM " + db + "ejc_supbusiness_order WHERE source_id = ?",
                String.class, orderId.toString()));
        // bill_push_flag sucPushed records on the zds order that the push went through.
        assertEquals("sucPushed", jdbcTemplate.queryForObject(zds("SELECT bill_push_flag FROM ejc_material_order WHERE id = ?"), String.class, orderId));
    }
}
