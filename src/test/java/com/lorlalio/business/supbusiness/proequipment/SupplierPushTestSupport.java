package com.lorlalio.business.supbusiness.proequipment;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls the suppliers' side of project equipment (ejc-supbusiness-web) as the company's system
 * (SYSTEM_ID, a registered outside system of tenant 1) pushes a bill to it: a multipart post with
 * the bill as JSON in transData and, if given, a file. The supplier side's tables are read in the
 * supplier database, whose name with a trailing dot is sup.
 */
public abstract class SupplierPushTestSupport extends ServiceTestSupport {

    protected static final String SERVICE = "ejc-supbusiness-web";

    protected static final String SYSTEM_ID = "170001";

    protected String sup;

    @BeforeEach
    void registerSystem() {
        sup = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
    }

    /** The company's own order of the same id (in the main database), which the supplier's answers update. */
    protected void seedCompanyOrder(long id, long... detailIds) {
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_order WHERE id = ?", id);
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_order_detail WHERE pid = ?", id);
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_order (id, tenant_id, receive_state, commit_id, project_name, equipment_name, supplier_name, dr)"
                + " VALUES (?, 1, 0, 1, '一号楼', '塔吊', '甲租赁', 0)", id);
        for (long detailId : detailIds) {
            jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_order_detail (id, tenant_id, pid, order_nums_sum, dr) VALUES (?, 1, ?, 10, 0)", detailId, id);
        }
    }

    /** The company's own bill of the same id (a table of the main database), which the supplier's signature is written back to. */
    protected void seedCompanyBill(String table, long id) {
        jdbcTemplate.update("DELETE FROM " + table + " WHERE id = ?", id);
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, dr, version) VALUES (?, 1, 0, 0)", id);
    }

    /** The signer written back onto the company's bill, which is signed. */
    protected String companySigner(String table, long id) {
        return jdbcTemplate.queryForObject("SELECT sup_operator_name FROM " + table + " WHERE id = ? AND sign_status = 1", String.class, id);
    }

    protected MockMultipartHttpServletRequestBuilder push(String uri, String transData, MockMultipartFile... files) {
        MockMultipartHttpServletRequestBuilder push = MockMvcRequestBuilders.multipart("/" + SERVICE + uri);
        for (MockMultipartFile file : files) {
            push.file(file);
        }
        push.merge(post(SERVICE, uri));
        push.param("transData", transData);
        return push;
    }
}
