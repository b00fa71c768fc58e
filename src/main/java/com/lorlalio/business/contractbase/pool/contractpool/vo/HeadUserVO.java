/*
 * Lombok @Data generates the accessor pair for its single field.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import lombok.Data;

/**
 * 按负责人查询合同的条件
 */
@Data
public class HeadUserVO {

    private String headUserName;
}
