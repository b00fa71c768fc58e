package com.lorlalio.business.financeintegration.PMPayApply.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("pmzzcczd")
public class PMZZCCZDController {

}
