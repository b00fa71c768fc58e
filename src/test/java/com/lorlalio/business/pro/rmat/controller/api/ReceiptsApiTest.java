/*
 * Calls the /api/prormat endpoints of ejc-prormat-web as the rent-out side would, and reads back
 * the rows they write. receiptsSync takes the kind of bill from its type parameter. A check bill
 * (验收单) is replaced when it is synced again, a rent calculation (租金计算单) is refused, and a rental
 * order (租赁订单) writes receipt figures into an existing order. The other endpoints delete a synced
 * check, write back an order's delivery, and copy a signature onto the start bills.
 */
package com.lorlalio.business.pro.rmat.controller.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ReceiptsApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void aRentOutDeliveryIsStoredAsACheckBillAndARepeatReplacesIt() throws Exception {
        // The delivery's own id becomes the check's id, and %s sets the rentNum of its single
        // detail.
        String delivery = "{\"id\":22001,\"billCode\":\"CK22001\",\"contractId\":22000,\"rentDate\":\"2026-03-01 00:00:00\","
                + "\"outstoreDate\":\"2026-02-28 00:00:00\",\"proxyEmployeeName\":\"张三\",\"outRmatDeliveryDetailList\":["
                + "{\"id\":22002,\"deliveryId\":22001,\"rentUnitName\":\"根\",\"rentNum\":%s,\"rentDetailDate\":\"2026-03-01 00:00:00\"}]}";
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/receiptsSync?type=验收单").content(String.format(delivery, 8)))
                .andExpect(jsonPath("$.code").value(0));
        // The repeat with 5 replaces the first sync's 8 rather than adding to it.
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/receiptsSync?type=验收单").content(String.format(delivery, 5)))
                .andExpect(jsonPath("$.code").value(0));
        // A synced check is marked with source 2 and the name 辅料中心, and proxyEmployeeName becomes
        // employee_name.
        assertThat(jdbcTemplate.queryForMap("SELECT check_source, check_source_name, employee_name FROM ejc_prormat_check WHERE id = 22001"))
                .containsEntry("check_source", "2").containsEntry("check_source_name", "辅料中心").containsEntry("employee_name", "张三");
        // One detail row holding 5: neither 13 nor a second row.
        assertThat(jdbcTemplate.queryForList("SELECT check_nums_sum FROM ejc_prormat_check_detail WHERE check_id = 22001", java.math.BigDecimal.class))
                .hasSize(1).allMatch(n -> n.compareTo(java.math.BigDecimal.valueOf(5)) == 0);

        // delReceipts removes the row outright; the count ignores dr, so a logical delete would
        // not pass.
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/delReceipts?id=22001&type=验收单")).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prormat_check WHERE id = 22001", Integer.class)).isZero();
    }

    @Test
    void aRepeatedRentCalculationIsRefusedAndTheStoredOneKept() throws Exception {
        String calculation = "{\"id\":22031,\"billCode\":\"ZJ22031\",\"contractId\":22030}";
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/receiptsSync?type=租金计算单").content(calculation))
                .andExpect(jsonPath("$.code").value(0));
        // Unlike the check, a second sync of the same calculation is refused with this message.
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/receiptsSync?type=租金计算单").content(calculation))
                .andExpect(jsonPath("$.msg").value("单据已经进行过同步操作，请勿重复操作！"));
        // The calculation stored first stays, as one live row.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prormat_rent_calculate WHERE id = 22031 AND dr = 0", Integer.class)).isEqualTo(1);
    }

    @Test
    void theRentOutSideWritesBackTheDeliveryOfOrdersAndTheirReceipt() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_prormat_order (id, tenant_id, bill_code, receive_state, dr) VALUES (22011, 1, 'DD22011', '0', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_order_detail (id, tenant_id, order_id, plan_nums_sum, dr) VALUES (22012, 1, 22011, 10, 0)");
        // The order's deliver state and each detail's delivered and undelivered sums are written
        // by id.
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/orderChangeStatus").content("[{\"id\":22011,\"deliverState\":\"3\",\"receiveState\":\"1\","
                + "\"orderDetailList\":[{\"id\":22012,\"deliveredNumsSum\":4,\"notDeliveredNumsSum\":6}]}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT deliver_state FROM ejc_prormat_order WHERE id = 22011", String.class)).isEqualTo("3");
        assertThat(jdbcTemplate.queryForObject("SELECT not_delivered_nums_sum FROM ejc_prormat_order_detail WHERE id = 22012", java.math.BigDecimal.class))
                .isEqualByComparingTo("6");

        // A rental-order sync writes the receipt state and each detail's receiveNumsSum onto the
        // existing order.
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/receiptsSync?type=租赁订单").content("{\"id\":22011,\"receiveState\":\"2\","
                + "\"orderDetailList\":[{\"id\":22012,\"receiveNumsSum\":3}]}")).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT receive_nums_sum FROM ejc_prormat_order_detail WHERE id = 22012", java.math.BigDecimal.class))
                .isEqualByComparingTo("3");
        assertThat(jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_prormat_order WHERE id = 22011", String.class)).isEqualTo("2");
    }

    @Test
    void theProjectsSignatureOnAReceivedStartBillIsWrittenBackToTheRentOutStartBill() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13800000001', 0)");
        // REPLACE INTO resets both start bills to version 0 on every run.
        jdbcTemplate.update("REPLACE INTO ejc_outrmat_start (id, tenant_id, dr, version) VALUES (22021, 1, 0, 0)");
        jdbcTemplate.update("REPLACE INTO ejc_prormat_start (id, tenant_id, dr, version) VALUES (22021, 1, 0, 0)");
        // The signature is written for the current user, tester, onto the rent-out start bill and
        // also onto the project's start bill with the same id.
        mvc(SERVICE).perform(get(SERVICE, "/api/prormat/writeBackSign?id=22021&type=辅料中心租出启用单")).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForMap("SELECT supplier_sign_status, sup_operator_name FROM ejc_outrmat_start WHERE id = 22021"))
                .containsEntry("supplier_sign_status", 1).containsEntry("sup_operator_name", "tester");
        assertThat(jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM ejc_prormat_start WHERE id = 22021", Integer.class)).isEqualTo(1);
    }
}
