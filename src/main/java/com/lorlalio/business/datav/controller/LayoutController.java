package com.lorlalio.business.datav.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName LayoutController
 * @Description: 布局控制层
 */
@RestController
@RequestMapping("/layout/")
public class LayoutController {

}
