/*
 * Carries one machinery line: code, name, unit, quantity, rent days, income and cost figures, plus
 * a parallel set of before* fields for values before a change, tagged by changeType and
 * changeFlag. As an ITreeNodeS node, getNodeID returns equipTid, getParentID returns equipTpid and
 * getChildren hands out a child list created on first use, so nodes can be linked by these IDs and
 * added to their parents' lists. Other accessors only store and return their fields, with no
 * calculation or validation. Only the unit ID accessors carry the framework's refer annotations.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 机械责任明细
 *
 */
public class BuildDutyEquipDetailVO extends BaseVO implements ITreeNodeS{

	/**
	 * Fixed serial version ID; Java serialization rejects instances written with a different
	 * value, so changing it breaks reading objects serialized before.
	 */
	private static final long serialVersionUID = 6678967438345126365L;
	// 建造责任外键
    private Long equipDutyId;
    // 节点id
    private String equipTid;
    // 父级id
    private String equipTpid;
    // 结构层次码
    private String equipTreeIndex;
    // 机械档案编码
    private String equipDocCode;
    // 机械档案名称
    private String equipDocName;
    // 单位
    private String equipUnitName;
    // 数量
    private BigDecimal equipNum;
    // 使用天数
    private BigDecimal equipRentDays;
    // 单位ID
	private Long equipUnitId;
    //变更前的标识码
    private  String beforeEquipDocCode;
    //变更前的名称
    private  String beforeEquipDocName;
    //变更前的单位
    private  String beforeEquipUnitName;
    /**
     * Unit ID before the change, the before* counterpart of equipUnitId; unlike equipUnitId its
     * accessors carry no refer annotation.
     */
    private  Long beforeEquipUnitId;
    //变更前的数量
    private BigDecimal beforeEquipNum;
    //变更前的使用天数
    private BigDecimal beforeEquipRentDays;
    //变更前的收入金额
    private BigDecimal beforeEquipIncomeMny;
    //变更前的收入单价
    private BigDecimal beforeEquipIncomePrice;
    // 变更前成本费率
    private BigDecimal beforeEquipCostRate;
    //变更前的成本单价（不含税）
    private  BigDecimal beforeEquipCostPrice;
    //变更前的成本单价（含税）
    private  BigDecimal beforeEquipCostTaxPrice;
    //变更前的成本金额（不含税）
    private  BigDecimal beforeEquipCostMny;
    //变更前的成本金额（含税）
    private  BigDecimal beforeEquipCostTaxMny;
    //变更前的成本金额税额
    private  BigDecimal beforeEquipCostTax;
    //变更类型
    private String changeType;
    //变更标识
    private String changeFlag;
    // 物料分类
    private String docCategoryId;
    
    /** 来源明细ID */
    private Long equipSourceDetailId;
    /** 自购机械与租赁机械 */
 	private String equipMakeType;
 	
    // 收入金额
    private BigDecimal equipIncomeMny;
    // 收入单价
    private BigDecimal equipIncomePrice;
    // 收入单价说明
    private String equipIncomeMemo;
    
    // 成本费率
    private BigDecimal equipCostRate;
    // 成本单价(无税)
    private BigDecimal equipCostPrice;
    // 成本单价(含税)
    private BigDecimal equipCostTaxPrice;
    // 成本金额
    private BigDecimal equipCostMny;
    // 成本金额(含税)
    private BigDecimal equipCostTaxMny;
    // 成本税额
    private BigDecimal equipCostTax;
    // 备注
    private String equipMemo;
    /** 设备ID */
 	private Long equipDocId;
 	/** 盈亏情况 */
 	private BigDecimal equipProfitAndLossMny;
 	/** 叶子节点标识 */
    private Boolean leafFlag;
    /**
     * Child nodes of this tree node; stays null until setChildren is called or getChildren first
     * creates an empty ArrayList, so read it through getChildren rather than the field.
     */
    private List<ITreeNodeS> children;
    /** 机械型号 **/
    private String equipDocSpec;
	/**  机械类型 **/
    private String equipDocType;
    private String errorMsg; //错误信息


	
    public String getEquipDocType() {
        return equipDocType;
    }

    public void setEquipDocType(String equipDocType) {
        this.equipDocType = equipDocType;
    }

    public String getEquipIncomeMemo() {
        return equipIncomeMemo;
    }
    public void setEquipIncomeMemo(String equipIncomeMemo) {
        this.equipIncomeMemo = equipIncomeMemo;
    }
    public String getEquipDocSpec() {
        return equipDocSpec;
    }
    public void setEquipDocSpec(String equipDocSpec) {
        this.equipDocSpec = equipDocSpec;
    }
    /**
     * errorMsg is only stored; nothing in this class sets it, so it stays null until a caller
     * writes it.
     */
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public String getDocCategoryId() {
        return docCategoryId;
    }
    public void setDocCategoryId(String docCategoryId) {
        this.docCategoryId = docCategoryId;
    }
    /**
     * Source detail ID is a plain Long with no link to any other record checked here.
     */
    public Long getEquipSourceDetailId() {
        return equipSourceDetailId;
    }
    public void setEquipSourceDetailId(Long equipSourceDetailId) {
        this.equipSourceDetailId = equipSourceDetailId;
    }
    public String getEquipMakeType() {
        return equipMakeType;
    }
    public void setEquipMakeType(String equipMakeType) {
        this.equipMakeType = equipMakeType;
    }
    /**
     * changeType and changeFlag are free strings; nothing in this class limits their values or
     * ties them to whether the before* fields are filled.
     */
    public String getChangeType() {
        return changeType;
    }
    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }
    public String getChangeFlag() {
        return changeFlag;
    }
    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }
    /**
     * The before* accessors only store and return; nothing here copies the current values into
     * them, so they stay null unless a caller sets each one.
     */
    public Long getBeforeEquipUnitId() {
        return beforeEquipUnitId;
    }
    public void setBeforeEquipUnitId(Long beforeEquipUnitId) {
        this.beforeEquipUnitId = beforeEquipUnitId;
    }
    public String getBeforeEquipDocCode() {
        return beforeEquipDocCode;
    }
    public void setBeforeEquipDocCode(String beforeEquipDocCode) {
        this.beforeEquipDocCode = beforeEquipDocCode;
    }
    public String getBeforeEquipDocName() {
        return beforeEquipDocName;
    }
    public void setBeforeEquipDocName(String beforeEquipDocName) {
        this.beforeEquipDocName = beforeEquipDocName;
    }
    public String getBeforeEquipUnitName() {
        return beforeEquipUnitName;
    }
    public void setBeforeEquipUnitName(String beforeEquipUnitName) {
        this.beforeEquipUnitName = beforeEquipUnitName;
    }
    public BigDecimal getBeforeEquipNum() {
        return beforeEquipNum;
    }
    public void setBeforeEquipNum(BigDecimal beforeEquipNum) {
        this.beforeEquipNum = beforeEquipNum;
    }
    public BigDecimal getBeforeEquipRentDays() {
        return beforeEquipRentDays;
    }
    public void setBeforeEquipRentDays(BigDecimal beforeEquipRentDays) {
        this.beforeEquipRentDays = beforeEquipRentDays;
    }
    public BigDecimal getBeforeEquipIncomeMny() {
        return beforeEquipIncomeMny;
    }
    public void setBeforeEquipIncomeMny(BigDecimal beforeEquipIncomeMny) {
        this.beforeEquipIncomeMny = beforeEquipIncomeMny;
    }
    public BigDecimal getBeforeEquipIncomePrice() {
        return beforeEquipIncomePrice;
    }
    public void setBeforeEquipIncomePrice(BigDecimal beforeEquipIncomePrice) {
        this.beforeEquipIncomePrice = beforeEquipIncomePrice;
    }
    public BigDecimal getBeforeEquipCostRate() {
        return beforeEquipCostRate;
    }
    public void setBeforeEquipCostRate(BigDecimal beforeEquipCostRate) {
        this.beforeEquipCostRate = beforeEquipCostRate;
    }
    public BigDecimal getBeforeEquipCostPrice() {
        return beforeEquipCostPrice;
    }
    public void setBeforeEquipCostPrice(BigDecimal beforeEquipCostPrice) {
        this.beforeEquipCostPrice = beforeEquipCostPrice;
    }
    public BigDecimal getBeforeEquipCostTaxPrice() {
        return beforeEquipCostTaxPrice;
    }
    public void setBeforeEquipCostTaxPrice(BigDecimal beforeEquipCostTaxPrice) {
        this.beforeEquipCostTaxPrice = beforeEquipCostTaxPrice;
    }
    public BigDecimal getBeforeEquipCostMny() {
        return beforeEquipCostMny;
    }
    public void setBeforeEquipCostMny(BigDecimal beforeEquipCostMny) {
        this.beforeEquipCostMny = beforeEquipCostMny;
    }
    public BigDecimal getBeforeEquipCostTaxMny() {
        return beforeEquipCostTaxMny;
    }
    public void setBeforeEquipCostTaxMny(BigDecimal beforeEquipCostTaxMny) {
        this.beforeEquipCostTaxMny = beforeEquipCostTaxMny;
    }
    public BigDecimal getBeforeEquipCostTax() {
        return beforeEquipCostTax;
    }
    public void setBeforeEquipCostTax(BigDecimal beforeEquipCostTax) {
        this.beforeEquipCostTax = beforeEquipCostTax;
    }

    /**
     * leafFlag is stored as given and may be null; it is not derived from the children list, so a
     * node flagged as leaf can still hold children and the reverse.
     */
    public Boolean getLeafFlag() {
        return leafFlag;
    }
    public void setLeafFlag(Boolean leafFlag) {
        this.leafFlag = leafFlag;
    }
    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * node; passing null makes the next getChildren call replace it with a new empty list.
     */
    public void setChildren(List<ITreeNodeS> children) {
		this.children = children;
	}

    /**
     * equipTid is also what getNodeID returns, so changing it changes this node's identity in any
     * tree built from these objects.
     */
    public String getEquipTid() {
        return equipTid;
    }
    public void setEquipTid(String equipTid) {
        this.equipTid = equipTid;
    }
    /**
     * equipTpid is what getParentID returns, so changing it changes which parent ID this node
     * reports.
     */
    public String getEquipTpid() {
        return equipTpid;
    }
    public void setEquipTpid(String equipTpid) {
        this.equipTpid = equipTpid;
    }


    public Long getEquipDutyId() {
        return equipDutyId;
    }
    public void setEquipDutyId(Long equipDutyId) {
        this.equipDutyId = equipDutyId;
    }
    public String getEquipTreeIndex() {
        return equipTreeIndex;
    }
    public void setEquipTreeIndex(String equipTreeIndex) {
        this.equipTreeIndex = equipTreeIndex;
    }
    public String getEquipDocCode() {
        return equipDocCode;
    }
    public void setEquipDocCode(String equipDocCode) {
        this.equipDocCode = equipDocCode;
    }
    public String getEquipDocName() {
        return equipDocName;
    }
    public void setEquipDocName(String equipDocName) {
        this.equipDocName = equipDocName;
    }
    public String getEquipUnitName() {
        return equipUnitName;
    }
    public void setEquipUnitName(String equipUnitName) {
        this.equipUnitName = equipUnitName;
    }
    /**
     * Quantity, rent days, prices and amounts are kept as the BigDecimal values given, each
     * possibly null; this class never computes equipCostMny or equipIncomeMny from equipNum,
     * equipRentDays or the unit prices.
     */
    public BigDecimal getEquipNum() {
        return equipNum;
    }
    public void setEquipNum(BigDecimal equipNum) {
        this.equipNum = equipNum;
    }
    public BigDecimal getEquipRentDays() {
        return equipRentDays;
    }
    public void setEquipRentDays(BigDecimal equipRentDays) {
        this.equipRentDays = equipRentDays;
    }
    public BigDecimal getEquipIncomeMny() {
        return equipIncomeMny;
    }
    public void setEquipIncomeMny(BigDecimal equipIncomeMny) {
        this.equipIncomeMny = equipIncomeMny;
    }
    public BigDecimal getEquipIncomePrice() {
        return equipIncomePrice;
    }
    public void setEquipIncomePrice(BigDecimal equipIncomePrice) {
        this.equipIncomePrice = equipIncomePrice;
    }
    public BigDecimal getEquipCostRate() {
        return equipCostRate;
    }
    public void setEquipCostRate(BigDecimal equipCostRate) {
        this.equipCostRate = equipCostRate;
    }
    public BigDecimal getEquipCostPrice() {
        return equipCostPrice;
    }
    public void setEquipCostPrice(BigDecimal equipCostPrice) {
        this.equipCostPrice = equipCostPrice;
    }
    public BigDecimal getEquipCostTaxPrice() {
        return equipCostTaxPrice;
    }
    public void setEquipCostTaxPrice(BigDecimal equipCostTaxPrice) {
        this.equipCostTaxPrice = equipCostTaxPrice;
    }
    public BigDecimal getEquipCostMny() {
        return equipCostMny;
    }
    public void setEquipCostMny(BigDecimal equipCostMny) {
        this.equipCostMny = equipCostMny;
    }
    public BigDecimal getEquipCostTaxMny() {
        return equipCostTaxMny;
    }
    public void setEquipCostTaxMny(BigDecimal equipCostTaxMny) {
        this.equipCostTaxMny = equipCostTaxMny;
    }
    /**
     * equipCostTax is stored apart from equipCostMny and equipCostTaxMny; no rule here makes it
     * their difference, so amounts of 100 and 113 do not force a tax of 13.
     */
    public BigDecimal getEquipCostTax() {
        return equipCostTax;
    }
    public void setEquipCostTax(BigDecimal equipCostTax) {
        this.equipCostTax = equipCostTax;
    }
    public String getEquipMemo() {
        return equipMemo;
    }
    public void setEquipMemo(String equipMemo) {
        this.equipMemo = equipMemo;
    }

    public Long getEquipDocId() {
        return equipDocId;
    }
    public void setEquipDocId(Long equipDocId) {
        this.equipDocId = equipDocId;
    }
    /**
     * Profit and loss is stored as given, not calculated here from income minus cost.
     */
    public BigDecimal getEquipProfitAndLossMny() {
        return equipProfitAndLossMny;
    }
    public void setEquipProfitAndLossMny(BigDecimal equipProfitAndLossMny) {
        this.equipProfitAndLossMny = equipProfitAndLossMny;
    }
	/**
	 * The unit ID getter is marked with ReferSerialTransfer and referCode Equipment001;
	 * equipUnitName is a separate plain field that this class never fills.
	 */
	@ReferSerialTransfer(referCode = "Equipment001")
	public Long getEquipUnitId() {
		return equipUnitId;
	}
	/**
	 * Setter counterpart carrying ReferDeserialTransfer; its body only stores the Long it
	 * receives, including null.
	 */
	@ReferDeserialTransfer
	public void setEquipUnitId(Long equipUnitId) {
		this.equipUnitId = equipUnitId;
	}
	/**
	 * Tree node ID for ITreeNodeS, taken straight from equipTid with no fallback when it is null.
	 */
	@Override
	public String getNodeID() {
		return equipTid;
	}
	/**
	 * Parent ID for ITreeNodeS, taken from equipTpid; a null value is returned as is.
	 */
	@Override
	public String getParentID() {
		return equipTpid;
	}
	/**
	 * Never returns null: on the first call with no list set it creates and keeps an ArrayList, so
	 * the same instance comes back later and additions persist; after getChildren().add(node),
	 * getChildren().size() gives 1.
	 */
	@Override
	public List<ITreeNodeS> getChildren() {
		if (children == null) {
			children = new ArrayList<>();
		}
		return children;
	}
}
