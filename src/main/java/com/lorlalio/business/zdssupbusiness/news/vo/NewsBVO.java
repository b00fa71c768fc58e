/*
 * View object for one news view record, as returned by page after mapping from the entity. It
 * holds the news and supplier keys, the supplier code and name, the viewing account's key and
 * name, and the scan time as text. The supplier code may hold a tenant id when no supplier record
 * was found. The class only carries values and has no logic.
 */
package com.lorlalio.business.zdssupbusiness.news.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

public class NewsBVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    /**
     * String form of the news item's numeric id, as written by insertNewsB.
     */
    private String pkNews;
    private String pkSupplier;
    /**
     * Either a supplier's code or, as a fallback, the tenant id as text.
     */
    private String supplierCode;
    private String supplierName;
    private String pkAccount;
    private String accountName;
    /**
     * Formatted as yyyy-MM-dd HH:mm:ss when the record is created.
     */
    private String scanTime;
    private Date ts;

    public String getPkNews() {
        return pkNews;
    }

    public void setPkNews(String pkNews) {
        this.pkNews = pkNews;
    }

    public String getPkSupplier() {
        return pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPkAccount() {
        return pkAccount;
    }

    public void setPkAccount(String pkAccount) {
        this.pkAccount = pkAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public Date getTs() {
        return ts;
    }

    public void setTs(Date ts) {
        this.ts = ts;
    }
}
