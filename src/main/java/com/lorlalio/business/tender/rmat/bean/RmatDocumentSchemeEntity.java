/*
 * Holds one row of ejc_tender_rmat_document_scheme, which is a named scheme under a documentId.
 * Each row is tied to a supplier by id, name, tenant id and documentSupplierId, and carries two
 * amounts, a score, talkNum and passFlag. All access goes through paired getters and setters, with
 * no checks and no derived values.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_tender_rmat_document_scheme")
public class RmatDocumentSchemeEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;

    @TableField(value = "document_id")
	private Long documentId;

	@TableField(value = "scheme_name")
	private String schemeName;

	/**
	 * money, moneyTax and score are BigDecimal, and equals counts scale: 10.5 and 10.50 are
	 * unequal under equals, but compareTo returns 0 for them. Compare amounts with compareTo.
	 */
	@TableField(value = "money")
	private BigDecimal money;

	@TableField(value = "money_tax")
	private BigDecimal moneyTax;

	@TableField(value = "score")
	private BigDecimal score;

    /**
     * documentSupplierId is a Long separate from supplierId, and nothing here sets one from the
     * other, so each must be filled on its own.
     */
    @TableField(value = "document_supplier_id")
	private Long documentSupplierId;

    /**
     * This is a boxed Integer, so null means no value was set, which is distinct from 0.
     */
    @TableField(value = "talk_num")
	private Integer talkNum;

    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public Long getDocumentSupplierId() {
        return documentSupplierId;
    }

    public void setDocumentSupplierId(Long documentSupplierId) {
        this.documentSupplierId = documentSupplierId;
    }

    /**
     * These accessors sit above the passFlag declaration; Java member order does not change the
     * mapping.
     */
    public Integer getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(Integer passFlag) {
        this.passFlag = passFlag;
    }

    @TableField(value = "pass_flag")
	private Integer passFlag;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getMoneyTax() {
		return moneyTax;
	}

	public void setMoneyTax(BigDecimal moneyTax) {
		this.moneyTax = moneyTax;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

}
