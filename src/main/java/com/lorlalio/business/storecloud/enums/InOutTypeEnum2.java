/*
 * Enumerates stock in/out types, each with a direction flag (1 in, 2 out), numeric type code,
 * display name and issue-report occupancy flag, plus a static lookup from type code to constant.
 */
package com.lorlalio.business.storecloud.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 出入库类型
 */
public enum InOutTypeEnum2 {
	收料入库(1, 11, "收料入库",1), 
	调拨入库(1, 12, "调拨入库" ,1), 
	盘盈入库(1, 13, "盘盈入库" ,1), 
    领料退库(2, 29, "领料退库",0), 

	直入直出入库(1, 30, "直入直出" ,0), 
	直入直出出库(2, 30, "直入直出" ,0), 

	领料出库(2, 21, "领料出库" ,0),
	调拨出库(2, 22, "调拨出库" ,0), 
	盘亏出库(2, 23, "盘亏出库" ,0), 
	材料处置(2, 24, "材料处置" ,0),
	材料退货(1, 19, "材料退货" ,0),
	/**周转材入库类型*/
	周转材收料入库(1, 31, "收料入库" ,1),
	周转材调拨入库(1, 32, "调拨入库" ,1),
	/**周转材出库类型*/
	周转材调拨出库(2, 32, "调拨出库" ,0),
	周转材材料处置(2, 34, "材料处置" ,0);
	
	private Integer inOutFlag;// 收发标志

	private Integer inOutType;// 收发类型

	private String inOutTypeName;// 收发类型名称

	private Integer outUseFlag;//发料报告占用标志  1：占用  0：不占用

	private static Map<Integer, InOutTypeEnum2> enumMap = new HashMap<Integer,InOutTypeEnum2>();

	static {
		// Codes 30 and 32 each belong to two constants; the merge function keeps the later one, so
		// 30 maps to 直入直出出库 and 32 to 周转材调拨出库.
		enumMap = EnumSet.allOf(InOutTypeEnum2.class).stream().collect(Collectors.toMap(InOutTypeEnum2::getInOutType, Function.identity(),(k1,k2)->k2));
	}
	
	public static InOutTypeEnum2 getEnumByInOutType(Integer inOutType){
		// Returns null for a code no constant carries, such as 25.
		return enumMap.get(inOutType);
	}

	// 收发类型大于30的为周转材类型
	public Integer getTurnFlag(){
		// Code 30 (直入直出) gives 0, while 31 and above give 1.
		return this.inOutType > 30?1:0;
	}
	
	private InOutTypeEnum2(Integer inOutFlag, Integer inOutType, String inOutTypeName,Integer outUseFlag) {
		this.inOutFlag = inOutFlag;
		this.inOutType = inOutType;
		this.inOutTypeName = inOutTypeName;
		this.outUseFlag = outUseFlag;
	}

	public Integer getInOutFlag() {
		return inOutFlag;
	}

	public void setInOutFlag(Integer inOutFlag) {
		this.inOutFlag = inOutFlag;
	}

	public Integer getInOutType() {
		return inOutType;
	}

	/**
	 * enumMap is built once, so lookups still find this constant under its original code.
	 */
	public void setInOutType(Integer inOutType) {
		this.inOutType = inOutType;
	}

	public String getInOutTypeName() {
		return inOutTypeName;
	}

	public void setInOutTypeName(String inOutTypeName) {
		this.inOutTypeName = inOutTypeName;
	}

    public Integer getOutUseFlag() {
        return outUseFlag;
    }

    public void setOutUseFlag(Integer outUseFlag) {
        this.outUseFlag = outUseFlag;
    }
	
	
}
