/*
 * Carries the voucher id, period and bill code returned by IYSVoucherApi.save.
 */
package com.lorlalio.business.integration.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class YSVoucherInfo implements Serializable {

    private String voucherId;

    private String period;

    private String billCode;
}
