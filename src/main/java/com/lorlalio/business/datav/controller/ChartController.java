package com.lorlalio.business.datav.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName ChartController
 * @Description: 图表控制层
 */
@RestController
@RequestMapping("/chart/")
public class ChartController {

}
