package com.lorlalio.business.contractbase.check.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName ParamCheckController.java
 * 类描述 参数校验服务
 */
@RestController
@RequestMapping("/paramCheck")
public class ParamCheckController {




}
