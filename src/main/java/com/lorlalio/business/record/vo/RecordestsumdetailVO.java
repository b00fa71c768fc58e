/*
 * Holds one row of an estimate summary detail as a mutable bean: amounts as BigDecimal, names,
 * codes and IDs as strings, and an initially empty list of child rows of its own type. Getters
 * return fields as stored and setters overwrite them, with no computation or checks.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecordestsumdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 表体外键
     */
    private Long recordMid;
    /**
     * 原设计明细主键
     */
    private Long originalId;
    /**
     * 序号
     */
    private String sort;
    /**
     * 归属清单编码
     */
    private String inventoryCode;
    /**
     * 工程或费用名称
     */
    private String engineeringName;
    /**
     * 工程量
     */
    private BigDecimal engineeringScale;
    /**
     * 土建部分工程费（万元）
     */
    private BigDecimal engineering;
    /**
     * 采购费（万元）
     */
    private BigDecimal purchase;
    /**
     * 安装部分工程费（万元）
     */
    private BigDecimal installEngineering;
    /**
     * 合计（万元）
     */
    private BigDecimal total;
    /**
     * 备注
     */
    private String memo;
    /**
     * 企管猫ID
     */
    private String tid;
    /**
     * 父节点ID
     */
    private String tpid;
    /**
     * 子表信息
     */
    private List<RecordestsumdetailVO> children = new ArrayList<>();

    /**
     * Returns the live list, so additions by a caller change this row's children. It is null only
     * after setChildren(null).
     */
    public List<RecordestsumdetailVO> getChildren() {
        return children;
    }
    /**
     * Keeps the caller's list reference instead of copying it.
     */
    public void setChildren(List<RecordestsumdetailVO> children) {
        this.children = children;
    }

	/**
	* 获取 表体外键
	*/
    public Long getRecordMid(){
        return this.recordMid;
    }

	/**
	* 设置 表体外键
	*/
    public void setRecordMid(Long recordMid){
        this.recordMid = recordMid;
    }
	/**
	* 获取 原设计明细主键
	*/
    public Long getOriginalId(){
        // Holds the Long key of a design detail row as given. No link to that row is held or
        // checked, so it may be null or point at nothing.
        return this.originalId;
    }

	/**
	* 设置 原设计明细主键
	*/
    public void setOriginalId(Long originalId){
        this.originalId = originalId;
    }
	/**
	* 获取 序号
	*/
    public String getSort(){
        return this.sort;
    }

	/**
	* 设置 序号
	*/
    public void setSort(String sort){
        this.sort = sort;
    }
	/**
	* 获取 归属清单编码
	*/
    public String getInventoryCode(){
        return this.inventoryCode;
    }

	/**
	* 设置 归属清单编码
	*/
    public void setInventoryCode(String inventoryCode){
        this.inventoryCode = inventoryCode;
    }
	/**
	* 获取 工程或费用名称
	*/
    public String getEngineeringName(){
        return this.engineeringName;
    }

	/**
	* 设置 工程或费用名称
	*/
    public void setEngineeringName(String engineeringName){
        this.engineeringName = engineeringName;
    }
	/**
	* 获取 工程量
	*/
    public BigDecimal getEngineeringScale(){
        return this.engineeringScale;
    }

	/**
	* 设置 工程量
	*/
    public void setEngineeringScale(BigDecimal engineeringScale){
        this.engineeringScale = engineeringScale;
    }
	/**
	* 获取 土建部分工程费（万元）
	*/
    public BigDecimal getEngineering(){
        // Despite its name, this field holds a cost per its field comment, while a same-named
        // field on the quota design detail holds a quantity. Copying values between those classes
        // by field name would mix the two.
        return this.engineering;
    }

	/**
	* 设置 土建部分工程费（万元）
	*/
    public void setEngineering(BigDecimal engineering){
        this.engineering = engineering;
    }
	/**
	* 获取 采购费（万元）
	*/
    public BigDecimal getPurchase(){
        return this.purchase;
    }

	/**
	* 设置 采购费（万元）
	*/
    public void setPurchase(BigDecimal purchase){
        this.purchase = purchase;
    }
	/**
	* 获取 安装部分工程费（万元）
	*/
    public BigDecimal getInstallEngineering(){
        return this.installEngineering;
    }

	/**
	* 设置 安装部分工程费（万元）
	*/
    public void setInstallEngineering(BigDecimal installEngineering){
        this.installEngineering = installEngineering;
    }
	/**
	* 获取 合计（万元）
	*/
    public BigDecimal getTotal(){
        // Not summed from engineering, purchase and installEngineering; it holds only what was
        // set. The field comments give these amounts in ten-thousands of yuan, so 1,250,000 yuan
        // is stored as 125, unlike the yuan amounts on the design estimate detail.
        return this.total;
    }

	/**
	* 设置 合计（万元）
	*/
    public void setTotal(BigDecimal total){
        this.total = total;
    }
	/**
	* 获取 备注
	*/
    public String getMemo(){
        return this.memo;
    }

	/**
	* 设置 备注
	*/
    public void setMemo(String memo){
        this.memo = memo;
    }
	/**
	* 获取 企管猫ID
	*/
    public String getTid(){
        return this.tid;
    }

	/**
	* 设置 企管猫ID
	*/
    public void setTid(String tid){
        this.tid = tid;
    }
	/**
	* 获取 父节点ID
	*/
    public String getTpid(){
        return this.tpid;
    }

	/**
	* 设置 父节点ID
	*/
    public void setTpid(String tpid){
        this.tpid = tpid;
    }

}
