package com.lorlalio.business.purchasingmanagement.vo;

/**
 * Request body of the purchasing Feign calls; its callers set no field.
 */
public class RequestVO {
}
