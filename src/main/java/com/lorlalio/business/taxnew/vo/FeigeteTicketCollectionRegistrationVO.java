/*
 * Carries one request to register received invoices against a contract: header fields, a required
 * list of invoice lines and an optional list of material lines. Bean Validation checks the header
 * constraints, and the @Valid on detailList carries those checks into each invoice line. Material
 * lines have no constraints and are not cascaded. Lombok @Data supplies accessors, equals,
 * hashCode and toString for all three classes.
 */
package com.lorlalio.business.taxnew.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

@Data
public class FeigeteTicketCollectionRegistrationVO {

    @ApiModelProperty(value = "合同类型 1=分包合同 4=物资采购合同")
    @NotNull(message = "合同类型不为空")
    private Integer receiveType;

    @ApiModelProperty(value = "合同id")
    @NotNull(message = "合同id不为空")
    private Long contractId;

    @ApiModelProperty(value = "合同编号")
    @NotBlank(message = "合同编号不为空")
    private String contractCode;

    @ApiModelProperty(value = "款项类别(1=预付款 2=进度款 3=其它 4=结算款 5=完工款 6=质保金 7=签证请款 8=特殊请款 9=发货款 10=到货款 11=安装调试款 12=过程款)")
    @NotNull(message = "款项类别不为空")
    private String moneyKind;

    @ApiModelProperty(value = "收票登记日期(格式yyyy-MM-dd)")
    @NotBlank(message = "收票登记日期不为空")
    private String registDate;

    @ApiModelProperty(value = "备注")
    private String memo;

    @ApiModelProperty(value = "发票类型 001=增值税专用发票 002=增值税普通发票")
    @NotBlank(message = "发票类型不为空")
    private String invoiceType;

    @ApiModelProperty(value = "金蝶销售发票id")
    @NotBlank(message = "金蝶销售发票id不为空")
    private String kingdeeSaleInvoiceId;

    @ApiModelProperty(value = "金蝶销售发票code")
    @NotBlank(message = "金蝶销售发票code不为空")
    private String kingdeeSaleInvoiceCode;

    @ApiModelProperty(value = "发票明细")
    @NotEmpty(message = "发票明细不为空")
    @Valid
    private List<FeigeteTicketCollectionRegistrationDetailVO> detailList = new ArrayList<>();

    /**
     * Optional: neither emptiness nor the elements are validated, so every field of a material
     * line may be null.
     */
    @ApiModelProperty(value = "物资发票明细")
    private List<FeigeteMaterialInvoiceDetailVO> materialInvoiceDetailList = new ArrayList<>();

    /**
     * One received invoice. invoiceCode, invoiceTaxMnys, content and memo are optional; every
     * other field is required.
     */
    @Data
    public static class FeigeteTicketCollectionRegistrationDetailVO {

        @ApiModelProperty(value = "发票代码")
        private String invoiceCode;

        @ApiModelProperty(value = "发票号码")
        @NotBlank(message = "发票号码不为空")
        private String invoiceNumber;

        @ApiModelProperty(value = "开票日期(格式yyyy-MM-dd)")
        @NotBlank(message = "开票日期不为空")
        private String invoiceDate;

        /**
         * Validated separately from the header invoiceType; no constraint here requires the two to
         * match.
         */
        @ApiModelProperty(value = "发票类型 001=增值税专用发票 002=增值税普通发票")
        @NotBlank(message = "发票明细的发票类型不为空")
        private String invoiceType;

        /**
         * No constraint ties the three amounts together, so invoiceMny 100 and taxMny 13 with
         * invoiceTaxMny 120 still pass validation.
         */
        @ApiModelProperty(value = "发票金额")
        @NotNull(message = "发票金额不为空")
        private BigDecimal invoiceMny;

        @ApiModelProperty(value = "税额")
        @NotNull(message = "税额不为空")
        private BigDecimal taxMny;

        @ApiModelProperty(value = "价税合计")
        @NotNull(message = "价税合计不为空")
        private BigDecimal invoiceTaxMny;

        @ApiModelProperty(value = "价税合计大写")
        private String invoiceTaxMnys;

        @ApiModelProperty(value = "发票内容")
        private String content;

        @ApiModelProperty(value = "备注")
        private String memo;

        @ApiModelProperty(value = "发票附件url(有多个附件使用逗号分隔)", notes = "先创建明细、再调用上传附件的接口上传，sourceId=明细行id、sourceType=MD001、billType=BT210817000000004")
        @NotBlank(message = "附件不为空")
        private String invoiceUrls;

        @ApiModelProperty(value = "金蝶销售发票明细id")
        @NotBlank(message = "金蝶销售发票明细id不为空")
        private String kingdeeSaleInvoiceDetailId;
    }

    /**
     * A material line pointing at a contract detail by id, with a quantity.
     */
    @Data
    public static class FeigeteMaterialInvoiceDetailVO {

        @ApiModelProperty(value = "所属合同明细id")
        private Long materialContractDetailId;

        @ApiModelProperty(value = "数量")
        private BigDecimal count;

        @ApiModelProperty(value = "备注")
        private String materialRemark;

        @ApiModelProperty(value = "金蝶销售订单明细id")
        private String kingdeePurchaseOrderDetailId;
    }
}
