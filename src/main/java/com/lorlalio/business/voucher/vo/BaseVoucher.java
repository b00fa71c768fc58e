/*
 * Holds the finance-system code and bill-type code that voucher value objects inherit.
 */
package com.lorlalio.business.voucher.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BaseVoucher implements Serializable {

	private String financeSystemCode;

	private String billTypeCode;
}
