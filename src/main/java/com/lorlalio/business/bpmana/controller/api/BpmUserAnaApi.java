/*
 * A Spring REST controller rooted at /api/BpmUserAna/ that gets the IBpmUserAnaService bean by
 * field injection, so handlers here reach the task-history data through that service.
 */
package com.lorlalio.business.bpmana.controller.api;

import com.lorlalio.business.bpmana.service.IBpmUserAnaService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/BpmUserAna/")
public class BpmUserAnaApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBpmUserAnaService service;
}
