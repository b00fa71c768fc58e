/*
 * Carries one TtplanB row as four strings and one BigDecimal, each behind its own getter and
 * setter, with no validation.
 */
package com.lorlalio.business.dataexchange.vo;

import java.math.BigDecimal;

public class TtplanB {

    private static final long serialVersionUID = 1L;
    /**
     * pkMtTtplan is a plain string, not a Ttplan reference, so this row can be matched to a Ttplan
     * only by equal values.
     */
    private String pkMtTtplan;//pk_mt_ttplan	VARCHAR2(20)	N			N
    private String pkMtTtplanB;//pk_mt_ttplan_b	VARCHAR2(20)	N		
    private String pkInvbasdoc;//pk_invbasdoc	VARCHAR2(20)	N		
    /**
     * nnmum is a BigDecimal, so the number is kept exactly as set, and no rounding is applied
     * here.
     */
    private BigDecimal nnmum;//nnmum	NUMBER(20,4)	N		
    private String vmemo;//vmemo	VARCHAR2(100)	N		
	public String getPkMtTtplan() {
		return pkMtTtplan;
	}
	public void setPkMtTtplan(String pkMtTtplan) {
		this.pkMtTtplan = pkMtTtplan;
	}
	public String getPkMtTtplanB() {
		return pkMtTtplanB;
	}
	public void setPkMtTtplanB(String pkMtTtplanB) {
		this.pkMtTtplanB = pkMtTtplanB;
	}
	public String getPkInvbasdoc() {
		return pkInvbasdoc;
	}
	public void setPkInvbasdoc(String pkInvbasdoc) {
		this.pkInvbasdoc = pkInvbasdoc;
	}
	public BigDecimal getNnmum() {
		return nnmum;
	}
	public void setNnmum(BigDecimal nnmum) {
		this.nnmum = nnmum;
	}
	public String getVmemo() {
		return vmemo;
	}
	public void setVmemo(String vmemo) {
		this.vmemo = vmemo;
	}
    
}
