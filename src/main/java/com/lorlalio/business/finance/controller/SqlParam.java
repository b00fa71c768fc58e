/*
 * Serializable Lombok @Data holder with no fields, passed in lists to the PayContractMapper
 * bond-expiry warning queries.
 */
package com.lorlalio.business.finance.controller;

import lombok.Data;

import java.io.Serializable;

/**
 * 保证金到期预警的查询条件（queryBondExpireWarn）
 */
@Data
public class SqlParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
