package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

/**
 * 指令单变更单的关系
 */
public class OrderChangeVO {
}
