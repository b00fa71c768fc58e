package com.lorlalio.business.salary.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @desc 应发工资控制器（其他控制器注入它，不调用它的成员）
 */
@Controller
@RequestMapping("payable")
public class PayableController {
}
