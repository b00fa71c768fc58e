/*
 * Constants for outward equipment rental contracts: bill type ids, bill codes, attachment source
 * types, the outside/inside rent type codes with their display labels, and the codes used when
 * pushing contract operations. The static block fills the label map when the class is initialised,
 * and the lookup method reads from that map.
 */
package com.lorlalio.business.proequipmentcorpout.contract.constants;

import java.util.HashMap;
import java.util.Map;

public class OutRentConstants {
	// 对外合同
	public static final String BILL_TYPE_OUT_CONTRACT = "EJCBT202210000058";
	// 对外合同变更
	public static final String BILL_TYPE_OUT_CONTRACT_CHANGE = "EJCBT202210000059";
	//合同解除
	public static final String BILL_TYPE_OUT_CONTRACT_RELIEVE = "EJCBT202210000061";
	//合同台账
	public static final String BILL_TYPE_OUT_CONTRACT_RECORD = "EJCBT202210000062";



	// 对外合同编码
	public static final String BILL_CODE_OUT_CONTRACT = "OUT_RENTCORP_CONTRACT";
	/**
	 * Same value as BILL_CODE_OUT_CONTRACT, so either constant yields the same bill code.
	 */
	public static final String BILL_CODE_OUT_CONTRACT_YNJT = "OUT_RENTCORP_CONTRACT";
	//合同解除事项
	public static final String BILL_CODE_OUT_CONTRACT_RELIEVE = "OUT_RENTCORP_RELIEVE";
	// 对外合同附件
	public static final String FILE_SOURCE_TYPE_OUT_CONTRACT = "proRentContractFile";
    // 对外水电费租赁合同附件
	public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_WATER = "equipmentCorpOutRent";
	// 对外合同变更附件
	public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_CHANGE = "EJCBT202210000059";
	// 变更电子合同附件
	public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_RECORD = "proRentContractRecordFile";
	// 电子合同附件
	public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_ATT = "proRentContract";
	// 电子合同附件
	public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_RECORD_ATT = "proRentContractRecord";

	// 外租
	public static final Integer OUT_CONTRACT_RENT_HARBOR_TYPE_OUT = 0;
	// 内租
	public static final Integer OUT_CONTRACT_RENT_HARBOR_TYPE_IN = 1;
	/**
	 * Maps the rent type codes 0 and 1 to their labels and is filled once by the static block
	 * below.
	 */
	public static final Map<Integer, String> outContractRentHarborTypeMap = new HashMap<>();



	//推送生成合同规则
	public static final Integer PUSH_RENT_OPT_TYPE_ADD = 1;
	/**
	 * Together with ADD = 1, this marks whether a push adds or deletes.
	 */
	public static final Integer PUSH_RENT_OPT_TYPE_DEL = 2;

	//推送生成合同业务类型
	public static final String PUSH_RENT_OPT_BILL_CONTRACT = "contract";
	//推送生成变更合同业务类型
	public static final String PUSH_RENT_OPT_BILL_CONTRACT_CHANGE = "contractChange";
	//推送生成解除合同业务类型
	public static final String PUSH_RENT_OPT_BILL_CONTRACT_RELIEVE = "contractRelieve";
	//推送生成冻结合同业务类型
	public static final String PUSH_RENT_OPT_BILL_CONTRACT_FREEZE = "contractFreeze";


	static {
		outContractRentHarborTypeMap.put(OUT_CONTRACT_RENT_HARBOR_TYPE_OUT, "外租");
		outContractRentHarborTypeMap.put(OUT_CONTRACT_RENT_HARBOR_TYPE_IN, "内租");
	}

	/**
	 * Returns the label for a rent type code, for example 1 gives "内租". Null, or any code other
	 * than 0 and 1, returns null.
	 */
	public static String getOutContractRentHarborTypeMap(Integer rentHarborType) {
		return outContractRentHarborTypeMap.get(rentHarborType);
	}
}
