package com.lorlalio.business.datav.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName ModuleController
 * @Description: 模块控制器
 */
@RestController
@RequestMapping("/module/")
public class ModuleController {

}
