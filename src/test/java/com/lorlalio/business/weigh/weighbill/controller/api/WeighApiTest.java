package com.lorlalio.business.weigh.weighbill.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class WeighApiTest extends ServiceTestSupport {

    private static final String SERVICE = "sdbj-weigh-web";

    @Test
    void pushThirdDataAnswersSuccessWhateverThePushGave() throws Exception {
        // the GLD platform's sign-in is not here, so the push fails; this endpoint does not pass that on
        mvc(SERVICE).perform(post(SERVICE, "/api/delivery/pushThirdData").content("{\"id\":7,\"projectId\":1871,\"billCode\":\"D-7\","
                        + "\"detailList\":[{\"id\":71,\"deliveryId\":7,\"materialId\":11,\"materialName\":\"钢筋\",\"deliveryNum\":2}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("查询成功"));
    }
}
