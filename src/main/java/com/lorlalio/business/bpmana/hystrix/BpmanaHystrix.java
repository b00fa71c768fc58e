/*
 * Spring-registered implementation of IBpmanaApi that adds no method bodies.
 */
package com.lorlalio.business.bpmana.hystrix;

import com.lorlalio.business.bpmana.api.IBpmanaApi;

import org.springframework.stereotype.Component;

@Component
public class BpmanaHystrix  implements IBpmanaApi{
}
