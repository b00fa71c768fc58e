/*
 * Holds the reply to an invoice creation: a numeric FID, two string codes and separate entry lists
 * for purchase and sales invoices, with Lombok @Data generating accessors, equals, hashCode and
 * toString.
 */
package com.lorlalio.business.taxnew.vo;

import java.util.List;

import lombok.Data;

/**
 * 金蝶创建发票 返回信息
 *
 */
@Data
public class KingdeeCreateInvoiceReturnVO {
    private Long FID;
    private String FXGID;
    private String FXGBM;
    /**
     * 进项发票
     */
    private List<InvoiceEntry> FPURCHASEICENTRY;

    /**
     * 销项发票
     */
    private List<SaleInvoiceEntry> FSALESICENTRY;

    @Data
    public static class InvoiceEntry{
        private Long FEntryID;
        private Long FSEQ;
        /**
         * 明细ID
         */
        private String FXGMXID;
        /**
         * 发票号码
         */
        private String FXGFPHM;
    }

    /**
     * Sales entries hold the same sequence, entry ID and invoice-number fields as purchase entries
     * but lack the detail ID.
     */
    @Data
    public static class SaleInvoiceEntry{
        private Long FSEQ;
        private Long FEntryID;
        private String FXGFPHM;
    }
}
