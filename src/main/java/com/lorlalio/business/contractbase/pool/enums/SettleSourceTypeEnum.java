/*
 * Maps each settlement source type to a short string code and a display name, and turns a code
 * back into its constant through a lookup map built once when the enum class loads. Callers store
 * or send the code and call getByCode to get the constant again.
 */
package com.lorlalio.business.contractbase.pool.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SettleSourceTypeEnum{
	产值报量("product_value", "产值报量"),
	对甲报量("product_value_first", "对甲报量"),
	结算报审("settle_verify", "结算报审"),
	工程定案("project_decide", "工程定案"),
	周转材租出结算("material_week_rent_out", "周转材租出结算"),
	周转材租入结算("material_week_rent_in", "周转材租入结算"),
	设备租出结算("equip_rent_out", "设备租出结算"),
	设备租入结算("equip_rent_in", "设备租赁结算"),
	劳务分包月度结算("labor_month", "劳务分包月度结算"),
	劳务分包节点结算("labor_node", "劳务分包节点结算"),
	劳务分包最终结算("labor_final", "劳务分包最终结算"),
	专业分包月度结算("pro_month", "专业分包月度结算"),
	专业分包节点结算("pro_node", "专业分包节点结算"),
	专业分包最终结算("pro_final", "专业分包最终结算"),
	物资采购结算("material_buy_in", "物资采购结算"),
	设备采购结算("equip_buy_in", "设备采购结算"),
	混凝土采购结算("beton_buy_in", "混凝土采购结算"),
	零星材料结算("sporadic_material", "零星材料结算"),
	临时设备结算("temp_equip", "临时设备结算"),
	诉讼费结算("law_cost", "诉讼费结算"),
    其他收入结算("other_in", "其他收入结算"),
    其他支出结算("other_out", "其他支出结算"),
    其他支出合同过程结算("other_out_contract_month", "其他支出合同过程结算"),
    其他支出合同最终结算("other_out_contract_final", "其他支出合同最终结算"),
    安拆合同过程结算("ac_other_out_contract_month", "安拆合同过程结算"),
    安拆合同最终结算("ac_other_out_contract_final", "安拆合同最终结算"),
    辅料中心周转材租入结算("assist_rmat_rent_in", "辅料中心周转材租入结算"),
    辅料中心周转材采购结算("assist_material_buy_in", "辅料中心周转材采购结算"),
    周转材租出结算_公司("material_week_rent_out_company", "周转材租出结算（公司）"),
    周转材租入结算_公司("material_week_rent_in_company", "周转材租入结算（公司）"),
    周转材采购结算_公司("material_week_buy_in_company", "周转材采购结算（公司）"),
    设备组出结算_公司("equip_rent_out_company", "设备组出结算（公司）"),
    设备租入结算_公司("equip_rent_in_company", "设备租入结算（公司）"),
    设备公司设备采购过程结算("equip_purchase_corp_process", "设备公司设备采购过程结算"),
    设备公司设备采购最终结算("equip_purchase_corp_final", "设备公司设备采购最终结算"),
    设备公司设备租赁过程结算("equip_rent_in_corp_process", "设备公司设备租赁过程结算"),
    设备公司设备租赁最终结算("equip_rent_in_corp_final", "设备公司设备租赁最终结算"),
    钢构分包月度结算("steel_sub_month", "钢构分包月度结算"),
    钢构分包节点结算("steel_sub_node", "钢构分包节点结算"),
    钢构分包最终结算("steel_sub_final", "钢构分包最终结算");

	/**
	 * Neither field is final and both have public setters, so setCode or setName changes the
	 * single shared constant for every user of it in the running program.
	 */
	private String code;
	private String name;
	
	private static Map<String, SettleSourceTypeEnum> enumMap = new HashMap<>();
	static {
		// Enum constants are built before this block runs, so EnumSet.allOf sees all of them; the
		// empty HashMap assigned above is replaced here. If two codes ever collided, the merge
		// function would keep the later constant rather than throw. Keys are the codes at load
		// time, so a later setCode does not move a constant to a new key.
		enumMap = EnumSet.allOf(SettleSourceTypeEnum.class).stream()
	            .collect(Collectors.toMap(SettleSourceTypeEnum::getCode, Function.identity(), (k1, k2) -> k2));
	}
	SettleSourceTypeEnum(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Any code not in the map gives null: getByCode("labor_node") returns 劳务分包节点结算, but an unknown
	 * string returns null, so callers must check the result.
	 */
	public static SettleSourceTypeEnum getByCode(String code) {
		return enumMap.get(code);
	}
}
