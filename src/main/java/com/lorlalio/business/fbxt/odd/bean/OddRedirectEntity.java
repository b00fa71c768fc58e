/*
 * Holds one row of table ejc_fbxt_odd_redirect for MyBatis-Plus, each field bound to its named
 * column. A row carries a Long infoId and a Long oddId, a contract id, name and code, a supplier
 * id and name, one BigDecimal mny and an Integer redirectNcFlag. The accessors store and return
 * values with no checks.
 */
package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_fbxt_odd_redirect")
public class OddRedirectEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;

    /**
     * 申请单ID
     */
	@TableField(value = "info_id")
	private Long infoId;

	/**
	 * Contract and supplier ids are String, unlike the Long infoId and oddId, so comparing them
	 * with numeric ids needs a conversion first.
	 */
	@TableField(value = "contract_id")
	private String contractId;

	@TableField(value = "contract_name")
	private String contractName;

	@TableField(value = "mny")
	private BigDecimal mny;

	@TableField(value = "contract_code")
	private String contractCode;

    /**
     * The annotation value is used verbatim as the column name, so suppliername stays without the
     * underscore that supplier_id has.
     */
    @TableField(value = "suppliername")
    private String suppliername;

    @TableField(value = "supplier_id")
    private String supplierId;

    /**
     * Same column name, odd_id, and same Long type as OddImportInfoEntity.oddId. Match the two
     * with equals, not ==, since == compares references and Long caches only -128 to 127.
     */
    @TableField(value = "odd_id")
    private Long oddId;

	/**
	 * Boxed Integer; a loaded row may hold null here, so check it before unboxing.
	 */
	@TableField(value = "redirect_nc_flag")
	private Integer redirectNcFlag;

	public Integer getRedirectNcFlag() {
		return redirectNcFlag;
	}

	public void setRedirectNcFlag(Integer redirectNcFlag) {
		this.redirectNcFlag = redirectNcFlag;
	}

	public Long getInfoId() {
        return infoId;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Long getOddId() {
        return oddId;
    }

    public void setOddId(Long oddId) {
        this.oddId = oddId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
