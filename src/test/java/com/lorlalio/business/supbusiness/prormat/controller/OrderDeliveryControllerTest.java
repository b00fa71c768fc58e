package com.lorlalio.business.supbusiness.prormat.controller;

/**
 * prormat's rent orders and deliveries on the suppliers' side (orders pushed by ejc-prormat-web).
 */
class OrderDeliveryControllerTest extends OrderDeliveryTestSupport {

    @Override
    protected String module() {
        return "prormat";
    }

    @Override
    protected long firstId() {
        return 1706000L;
    }
}
