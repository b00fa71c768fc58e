/*
 * Maps one row of table ejc_news_b, which links a news item (pk_news) to a supplier and an
 * account, with a scan time. NewsBMapper counts these rows per pk_news to give distinct account
 * and supplier totals. NewsMapper.deleteData removes them together with their parent news row.
 */
package com.lorlalio.business.zdssupbusiness.news.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_news_b")
public class NewsBEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Holds the parent news id. Both count queries in NewsBMapper and the cascading delete in
     * NewsMapper filter on this column, so a row with a wrong or empty value is left out of the
     * counts and survives deletion of the news item.
     */
    @TableField("pk_news")
    private String pkNews;

    @TableField("pk_supplier")
    private String pkSupplier;

    @TableField("supplier_code")
    private String supplierCode;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * Counted distinctly by NewsBMapper.getUserScanNum. Repeated rows for the same account add
     * nothing to that total.
     */
    @TableField("pk_account")
    private String pkAccount;

    @TableField("account_name")
    private String accountName;

    /**
     * Stored as a String, not a Date like ts, so whatever format the caller writes is kept as
     * given.
     */
    @TableField("scan_time")
    private String scanTime;

    @TableField("ts")
    private Date ts;

    public Date getTs() {
        return ts;
    }

    public void setTs(Date ts) {
        this.ts = ts;
    }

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
}
