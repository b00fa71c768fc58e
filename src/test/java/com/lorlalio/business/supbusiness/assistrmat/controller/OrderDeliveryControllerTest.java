package com.lorlalio.business.supbusiness.assistrmat.controller;

import com.lorlalio.business.supbusiness.prormat.controller.OrderDeliveryTestSupport;

/**
 * assistrmat's rent orders and deliveries on the suppliers' side (orders pushed by ejc-assistrmat-web).
 */
class OrderDeliveryControllerTest extends OrderDeliveryTestSupport {

    @Override
    protected String module() {
        return "assistrmat";
    }

    @Override
    protected long firstId() {
        return 1707000L;
    }
}
