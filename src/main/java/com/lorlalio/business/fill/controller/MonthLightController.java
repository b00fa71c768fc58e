package com.lorlalio.business.fill.controller;

import java.io.Serializable;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 月度交付完成情况 - 非工程形象进度对应月灯检明细控制器
 *
 */
@Controller
@RequestMapping("monthLight")
public class MonthLightController implements Serializable {

}
