/*
 * Fills the hooks of RentBillSyncTestSupport for the assistrmat module: the bills to push, the
 * start bill's signature type, and a first id of 1705000.
 */
package com.lorlalio.business.supbusiness.assistrmat.controller;

import com.lorlalio.business.supbusiness.prormat.controller.RentBillSyncTestSupport;

import java.util.Arrays;
import java.util.List;

/**
 * assistrmat's bills on the suppliers' side (pushed by ejc-assistrmat-web).
 */
class RentBillSyncControllerTest extends RentBillSyncTestSupport {

    @Override
    protected String module() {
        return "assistrmat";
    }

    @Override
    protected List<String[]> bills() {
        // Per bill: table suffix, detail table, the detail's link column and the JSON list holding
        // its lines; contract has no detail, so its last three entries are null.
        return Arrays.asList(new String[] {"start", "start_detail", "start_id", "detailList"},
                new String[] {"order", "order_detail", "order_id", "orderDetailList"},
                new String[] {"restitute", "restitute_detail", "restitute_id", "restituteDetailList"},
                new String[] {"check", "check_detail", "check_id", "checkDetailList"},
                new String[] {"contract", null, null, null});
    }

    @Override
    protected String startSignType() {
        return "startMSupplier";
    }

    @Override
    protected long firstId() {
        return 1705000L;
    }
}
