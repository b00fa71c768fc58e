/*
 * Runs the rent-in acceptance hook through its approval and withdrawal callbacks and checks the
 * ledgers it writes. seed registers the bill type and a code rule with prefix CK, and empties
 * eight contract, acceptance and ledger tables. It then writes a rent-in contract, a rent-out
 * contract, an acceptance naming both with store type 1, and one line with factory code F-01. The
 * first test approves and then tries to withdraw; the second withdraws a bill that never reached
 * the ledgers.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A rent-in acceptance of equipment that goes straight out again (store type 1): its approval puts
 * each line into the rent-in ledger (rent harbor type 1 under an inner-rent contract, "内租") and,
 * under the rent-out contract it names, into the rent-out ledger; equipment so in use keeps it from
 * being withdrawn.
 */
class RentAcceptanceHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127401, 1, 'CORP_RENT_ACCEPT_HOOK', '租入验收', 'rentAcceptance', 0)");
        // The rent-out ledger code is expected to begin with CK, the prefix of this rule.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (127402, 1, 'EQUIP_OUT_STORE_CORP', 'CK', 4, 0)");
        // Whole tables are emptied so the ledger counts and single-row reads below see only this
        // test's rows.
        for (String table : new String[]{"ejc_proequipmentcorp_rent_contract", "ejc_proequipmentcorp_rent_acceptance", "ejc_proequipmentcorp_rent_acceptance_sub",
                "ejc_proequipmentcorp_rent_parameter", "ejc_proequipmentcorp_rent_paramete_detail", "ejc_outequipmentcorp_rent_contract",
                "ejc_outequipmentcorp_rent_parameter", "ejc_outequipmentcorp_rent_paramete_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract (id, tenant_id, contract_name, contract_performance_state, rent_harbor_type, dr)"
                + " VALUES (127410, 1, '塔吊租入', '2', '内租', 0)");
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, code, contract_name, contract_performance_state, meter_rent_type, org_id, org_name, dr)"
                + " VALUES (127411, 1, 'WZ-7', '塔吊租出', '2', 'month', 127412, '租出公司', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_acceptance (id, tenant_id, code, contract_id, out_contract_id, store_type, acceptance_date, dr)"
                + " VALUES (127420, 1, 'YS-1', 127410, 127411, '1', '2026-03-05', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_acceptance_sub (id, tenant_id, pid, name, factory_code, check_after_flag, dr)"
                + " VALUES (127421, 1, 127420, '塔吊', 'F-01', 0, 0)");
    }

    @Test
    void anApprovedStraightOutAcceptanceFillsBothLedgersAndItsEquipmentInUseKeepsItFromWithdrawal() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_RENT_ACCEPT_HOOK&billId=127420&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Exactly one rent-in ledger row is expected for the acceptance, with use_type 2 and
        // rent_harbor_type 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_proequipmentcorp_rent_parameter WHERE acceptance_id = 127420 AND use_type = 2"
                + " AND rent_harbor_type = 1", Integer.class));
        // queryForMap throws unless exactly one row matches, so this line also proves there is a
        // single rent-out ledger row for the acceptance.
        Map<String, Object> out = jdbcTemplate.queryForMap("SELECT * FROM ejc_outequipmentcorp_rent_parameter WHERE source_id = 127420");
        // The contract comes from the acceptance's out_contract_id, the factory code from the
        // line, and meter type and use org from the rent-out contract. equipment_state is expected
        // to be 2.
        assertEquals(127411L, ((Number) out.get("contract_id")).longValue());
        assertEquals("F-01", out.get("factory_code"));
        assertEquals(2, ((Number) out.get("equipment_state")).intValue());
        assertEquals("month", out.get("meter_rent_type"));
        assertEquals(127412L, ((Number) out.get("use_org_id")).longValue());
        assertEquals("租出公司", out.get("use_org_name"));
        assertEquals(true, ((String) out.get("code")).startsWith("CK"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_outequipmentcorp_rent_paramete_detail WHERE parameter_id = ? AND source_id = 127421",
                Integer.class, out.get("id")));

        // Withdrawal is refused with code 1 and a message naming F-01, the factory code now in
        // use.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=CORP_RENT_ACCEPT_HOOK&billId=127420&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("弃审失败，有在用的设备：出厂编码——F-01!"));
    }

    @Test
    void anAcceptanceWithoutLedgerRowsCanBeWithdrawn() throws Exception {
        // With store type 0 and no lines, the ledgers hold nothing for this bill, so withdrawing
        // succeeds with code 0 even without a prior approval.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_acceptance (id, tenant_id, code, contract_id, store_type, acceptance_date, dr)"
                + " VALUES (127430, 1, 'YS-2', 127410, '0', '2026-03-06', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=CORP_RENT_ACCEPT_HOOK&billId=127430&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
