package com.lorlalio.business.quatity.model.vo;

import lombok.Getter;
import lombok.Setter;

/**
 * 生成招标计划参数VO
 *
 */
@Getter
@Setter
public class CreateBiddingVO {}
