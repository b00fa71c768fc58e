/*
 * Tests the weigh service's push endpoints against project bindings and integration rows. Each
 * integration row maps a wagon type to the bean named in realization_class. Project 1871 is bound
 * with platform code GLD-1871, project 1872 is bound with a null code, and project 9 has no
 * binding, so each test takes a different route. Both tables are emptied first so only these rows
 * exist.
 */
package com.lorlalio.business.weigh.weighbill.controller.api;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Pushes go to the platform the project is bound to, through the bean its integration names.
 */
class PushThirdDataApiTest extends ServiceTestSupport {

    private static final String SERVICE = "sdbj-weigh-web";

    /**
     * %d takes the project id, so the same delivery can be pushed for different projects.
     */
    private static final String DELIVERY = "{\"id\":7,\"projectId\":%d,\"billCode\":\"D-7\",\"supplierId\":3,\"arriveDate\":\"2024-03-01 08:00:00\","
            + "\"detailList\":[{\"id\":71,\"deliveryId\":7,\"materialId\":11,\"materialCode\":\"M-11\",\"materialName\":\"钢筋\",\"deliveryNum\":2}]}";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_weigh_wagon_project");
        jdbcTemplate.update("DELETE FROM ejc_weigh_wagon_integrate");
        String integrate = "INSERT INTO ejc_weigh_wagon_integrate (id, tenant_id, wagon_type, realization_class, dr) VALUES (?, 1, ?, ?, 0)";
        jdbcTemplate.update(integrate, 1, "01", "pushDataToGLDService");
        jdbcTemplate.update(integrate, 2, "02", "pushDataToYzService");
        String project = "INSERT INTO ejc_weigh_wagon_project (id, tenant_id, project_id, wagon_id, wagon_type_code, start_flag, dr) VALUES (?, 1, ?, ?, ?, 0, 0)";
        jdbcTemplate.update(project, 1, 1871, 1, "GLD-1871");
        // The null wagon_type_code leaves project 1872 bound but without a platform code.
        jdbcTemplate.update(project, 2, 1872, 2, null);
    }

    @Test
    void pushThirdDataAnswersThePlatformsRefusal() throws Exception {
        // the GLD platform's sign-in is not here: its push fails and the failure comes back
        mvc(SERVICE).perform(post(SERVICE, "/api/weigh/pushThirdData").content(String.format(DELIVERY, 1871)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg", startsWith("推送广联达订单接口异常")));
    }

    @Test
    void pushThirdDataOfAnUnboundProjectIsRefused() throws Exception {
        // Project 9 has no binding row, so the push is refused with the setup message.
        mvc(SERVICE).perform(post(SERVICE, "/api/weigh/pushThirdData").content(String.format(DELIVERY, 9)))
                .andExpect(jsonPath("$.msg").value("该项目未配置称重设置,请检查"));
    }

    @Test
    void pushApplyToThirdWithNoPlatformCodeSendsNothing() throws Exception {
        // The apply push for project 1872, which has no platform code, still answers code 0 and
        // the success message.
        mvc(SERVICE).perform(post(SERVICE, "/api/weigh/pushApplyToThird").content("{\"projectId\":1872,\"carNumber\":\"A1\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("推送成功"));
    }
}
