/*
 * Holds one row of monetary amounts and text as plain mutable properties: string identifiers, item
 * code, name and description, many BigDecimal amounts, a memo, an integer state, a unit, an inner
 * code and an error message. The class has one getter and one setter per field and no logic of its
 * own. Rows nest through the children list, which holds further instances of this same class, so a
 * caller can build a tree of any depth by adding to getChildren() or by replacing the list with
 * setChildren. Nothing here validates, rounds or computes a value, and nothing sums children into
 * a parent. Any total, or any consistency between the amounts, is up to the code that fills the
 * object.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QuotadesigndetailVO extends BaseVO {
	/**
	 * Fixed version number for Java serialization. Changing it makes instances that were
	 * serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty mutable list, so a new row can take children at once without a null
     * check. The list is shared by reference and never copied.
     */
    private List<QuotadesigndetailVO> children =new ArrayList<QuotadesigndetailVO>();
	private Long mid;
	private String sort;
	private String tid;
	private String tpid;
	private String sonItemCode;
	private String sonItemName;
	private String sonItemDescribe;
	/**
	 * Every amount starts as null, not zero. A caller that adds amounts must check each one for
	 * null before calling add, or a NullPointerException follows.
	 */
	private BigDecimal engineering;
	private BigDecimal labor;
	private BigDecimal material;
	private BigDecimal mechanical;
	private BigDecimal management;
	private BigDecimal profit;
	private BigDecimal unitPrice;
	private BigDecimal shutLabor;
	private BigDecimal shutMaterial;
	private BigDecimal shutMechanical;
	private BigDecimal shutManagement;
	private BigDecimal shutProfit;
	private BigDecimal shutPrice;
	private BigDecimal clubInsurance;
	private BigDecimal housing;
	/**
	 * Three more BigDecimal slots that this class gives no meaning. They are stored and returned
	 * like the other amounts.
	 */
	private BigDecimal reserved1;
	private BigDecimal reserved2;
	private BigDecimal reserved3;
	private BigDecimal tax;
	private BigDecimal estimation;
	private String memo;
	/**
	 * Boxed, so it can be null. Unboxing an unset value into an int throws a NullPointerException.
	 */
	private Integer billState;
	private String measuringUnit;
	private String innercode;
	/**
	 * Plain text slot that no code in this class sets, so it stays null until a caller assigns it.
	 */
	private String errorMsg;

    /**
     * Returns the held list itself, so adding to the result changes this row's children directly.
     * After setChildren(null) this returns null, not an empty list.
     */
    public List<QuotadesigndetailVO> getChildren() {
        return children;
    }

    /**
     * Replaces the reference without copying, so later changes to the passed list show up in this
     * row. Passing null discards the empty default list.
     */
    public void setChildren(List<QuotadesigndetailVO> children) {
        this.children = children;
    }

    public Long getMid() {
		return mid;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getTpid() {
		return tpid;
	}
	public void setTpid(String tpid) {
		this.tpid = tpid;
	}
	public String getSonItemCode() {
		return sonItemCode;
	}
	public void setSonItemCode(String sonItemCode) {
		this.sonItemCode = sonItemCode;
	}
	public String getSonItemName() {
		return sonItemName;
	}
	public void setSonItemName(String sonItemName) {
		this.sonItemName = sonItemName;
	}
	public String getSonItemDescribe() {
		return sonItemDescribe;
	}
	public void setSonItemDescribe(String sonItemDescribe) {
		this.sonItemDescribe = sonItemDescribe;
	}
	public BigDecimal getEngineering() {
		return engineering;
	}
	public void setEngineering(BigDecimal engineering) {
		this.engineering = engineering;
	}
	public BigDecimal getLabor() {
		return labor;
	}
	public void setLabor(BigDecimal labor) {
		this.labor = labor;
	}
	public BigDecimal getMaterial() {
		return material;
	}
	public void setMaterial(BigDecimal material) {
		this.material = material;
	}
	public BigDecimal getMechanical() {
		return mechanical;
	}
	public void setMechanical(BigDecimal mechanical) {
		this.mechanical = mechanical;
	}
	public BigDecimal getManagement() {
		return management;
	}
	public void setManagement(BigDecimal management) {
		this.management = management;
	}
	public BigDecimal getProfit() {
		return profit;
	}
	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public BigDecimal getShutLabor() {
		return shutLabor;
	}
	public void setShutLabor(BigDecimal shutLabor) {
		this.shutLabor = shutLabor;
	}
	public BigDecimal getShutMaterial() {
		return shutMaterial;
	}
	public void setShutMaterial(BigDecimal shutMaterial) {
		this.shutMaterial = shutMaterial;
	}
	public BigDecimal getShutMechanical() {
		return shutMechanical;
	}
	public void setShutMechanical(BigDecimal shutMechanical) {
		this.shutMechanical = shutMechanical;
	}
	public BigDecimal getShutManagement() {
		return shutManagement;
	}
	public void setShutManagement(BigDecimal shutManagement) {
		this.shutManagement = shutManagement;
	}
	public BigDecimal getShutProfit() {
		return shutProfit;
	}
	public void setShutProfit(BigDecimal shutProfit) {
		this.shutProfit = shutProfit;
	}
	public BigDecimal getShutPrice() {
		return shutPrice;
	}
	public void setShutPrice(BigDecimal shutPrice) {
		this.shutPrice = shutPrice;
	}
	public BigDecimal getClubInsurance() {
		return clubInsurance;
	}
	public void setClubInsurance(BigDecimal clubInsurance) {
		this.clubInsurance = clubInsurance;
	}
	public BigDecimal getHousing() {
		return housing;
	}
	public void setHousing(BigDecimal housing) {
		this.housing = housing;
	}
	public BigDecimal getReserved1() {
		return reserved1;
	}
	public void setReserved1(BigDecimal reserved1) {
		this.reserved1 = reserved1;
	}
	public BigDecimal getReserved2() {
		return reserved2;
	}
	public void setReserved2(BigDecimal reserved2) {
		this.reserved2 = reserved2;
	}
	public BigDecimal getReserved3() {
		return reserved3;
	}
	public void setReserved3(BigDecimal reserved3) {
		this.reserved3 = reserved3;
	}
	public BigDecimal getTax() {
		return tax;
	}
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
	public BigDecimal getEstimation() {
		return estimation;
	}
	public void setEstimation(BigDecimal estimation) {
		this.estimation = estimation;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getBillState() {
		return billState;
	}
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	public String getMeasuringUnit() {
		return measuringUnit;
	}
	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
