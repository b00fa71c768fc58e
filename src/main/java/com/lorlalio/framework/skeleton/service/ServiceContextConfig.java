package com.lorlalio.framework.skeleton.service;

import com.lorlalio.framework.skeleton.billState.controller.BillStateController;
import com.lorlalio.framework.skeleton.billState.controller.CommonStateController;

import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.servlet.config.annotation.DelegatingWebMvcConfiguration;

/**
 * What every service context has of its own: Spring MVC (configured by the root's MVC
 * configurers), transactions, aspects and scheduled tasks over its beans, the bill-state endpoint and the
 * bill detail endpoint.
 * Registered in each service context only: it carries no @Configuration, so the root's scan of
 * the framework passes it by.
 */
@EnableTransactionManagement(proxyTargetClass = true)
@EnableAspectJAutoProxy(proxyTargetClass = true)
@EnableScheduling
@Import({DelegatingWebMvcConfiguration.class, BillStateController.class, CommonStateController.class})
public class ServiceContextConfig {
}
