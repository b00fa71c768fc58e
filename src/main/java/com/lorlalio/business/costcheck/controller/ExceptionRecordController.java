package com.lorlalio.business.costcheck.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 异常信息登记 (its endpoints are not in this part; the site tracking approval injects it).
 */
@RestController
@RequestMapping("exceptionRecord")
public class ExceptionRecordController {
}
