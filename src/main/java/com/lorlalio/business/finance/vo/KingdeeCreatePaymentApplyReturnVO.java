/*
 * Lombok data holder for a payment-application reply: an FID plus entry rows, each carrying FSEQ
 * and FEntryID.
 */
package com.lorlalio.business.finance.vo;

import java.util.List;

import lombok.Data;

@Data
public class KingdeeCreatePaymentApplyReturnVO {

    private Long FID;
    private List<FPAYAPPLYENTRYVO> FPAYAPPLYENTRY;

    @Data
    public static class FPAYAPPLYENTRYVO{
        private Long FSEQ;
        private String FEntryID;
    }
}
