/*
 * Builds the package-scanning container over the study service package and checks bean lookup and
 * wiring. getBean succeeds for the ids userService and orderService, and calling the user service
 * prints three lines. Asking for a class-style id fails with the container's missing-bean message.
 */
package com.lorlalio.business.study.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorlalio.business.study.service.IOrderService;
import com.lorlalio.business.study.service.IUserService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ApplicationContextTest {

    @Test
    void theContainerBuildsTheMarkedClassesUnderTheirDefaultIdsAndWiresThemByFieldName() throws Exception {
        ApplicationContext context = new ApplicationContext("com.lorlalio.business.study.service");
        IUserService userService = context.getBean("userService", IUserService.class);
        context.getBean("orderService", IOrderService.class);
        // System.out is swapped for a buffer and restored in finally, so a failing placeOrder does
        // not leave the console redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            userService.placeOrder("A");
        } finally {
            System.setOut(out);
        }
        assertEquals(3, printed.toString("UTF-8").split("\n").length);
        // userServiceImpl is not a registered id, so getBean throws a RuntimeException whose
        // message says no object with that BeanID exists in the container.
        RuntimeException missing = assertThrows(RuntimeException.class, () -> context.getBean("userServiceImpl", IUserService.class));
        assertEquals("容器中不存在BeanID为userServiceImpl的对象！", missing.getMessage());
    }
}
