/*
 * Maps each contract fee type to a string code and a display name, and builds a static lookup from
 * code to constant so callers can resolve a stored code with getByCode. Lookup is case-sensitive,
 * so "laborSub" and "laborsub" resolve to two different constants that share one display name.
 */
package com.lorlalio.business.contractbase.vo.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @Title: ContractFeeTypeEnum
 * @Package: com.lorlalio.business.contractbase.vo.enums
 * @Description: 合同枚举类---存放合同费用类型枚举
 */

public enum ContractFeeTypeEnum {

	周转材合同("rmat","周转材租入合同"),
	混凝土合同("contractConcrete","混凝土采购合同"),
	设备租赁("equipmentRent","项目维度设备租赁合同"),
	设备采购("equipmentPurchase","项目维度设备采购合同"),
	物资采购合同("contractMaterial","消耗材合同"),
	专业分包合同("proSub","专业分包合同"),
	劳务分包合同("laborSub","劳务分包合同"),
	劳务分包合同dev("laborsub","劳务分包合同"),
	其他支出("contractOther","其他支出合同");


	/**
	 * 合同类型/编码
	 */
	private String contractTypeCode;

	/**
	 * 合同类型名称
	 */
	private String contractFeeTypeName;

	/**
	 * 枚举值 map 以code为key值
	 */
	private static Map<String, ContractFeeTypeEnum> enumMap = new HashMap<>();

	static {
		// Runs after every constant is constructed and replaces the empty initial map; if two
		// constants ever shared a code, the merge function would keep the later one.
		enumMap = EnumSet.allOf(ContractFeeTypeEnum.class).stream().
				collect(Collectors.toMap(ContractFeeTypeEnum::getContractTypeCode, Function.identity(), (k1, k2) -> k2));
	}

	ContractFeeTypeEnum(String contractTypeCode, String contractFeeTypeName) {
		this.contractTypeCode = contractTypeCode;
		this.contractFeeTypeName = contractFeeTypeName;
	}

	public String getContractTypeCode() {
		return contractTypeCode;
	}

	public void setContractTypeCode(String contractTypeCode) {
		this.contractTypeCode = contractTypeCode;
	}

	public String getContractFeeTypeName() {
		return contractFeeTypeName;
	}

	public void setContractFeeTypeName(String contractFeeTypeName) {
		this.contractFeeTypeName = contractFeeTypeName;
	}

	public static Map<String, ContractFeeTypeEnum> getEnumMap() {
		return enumMap;
	}

	public static void setEnumMap(Map<String, ContractFeeTypeEnum> enumMap) {
		ContractFeeTypeEnum.enumMap = enumMap;
	}

	/**
	 * Returns null for any code without an entry, and reads whatever map setEnumMap last
	 * installed.
	 */
	public static ContractFeeTypeEnum getByCode(String contractTypeCode) {
		return enumMap.get(contractTypeCode);
	}

}
