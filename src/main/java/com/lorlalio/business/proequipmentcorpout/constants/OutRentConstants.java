/*
 * Holds shared constants for outbound equipment rental contracts: bill type identifiers, bill
 * codes, attachment source type keys, lease-type codes with their display labels, and the
 * operation and bill flags used when pushing rental equipment for settlement. The lease-type label
 * map is filled once in a static block, so the getter can serve lookups as soon as the class is
 * loaded.
 */
package com.lorlalio.business.proequipmentcorpout.constants;

import java.util.HashMap;
import java.util.Map;

public class OutRentConstants {
    public static final String BILL_TYPE_OUT_CONTRACT = "EJCBT202210000058";
    public static final String BILL_TYPE_OUT_CONTRACT_CHANGE = "EJCBT202210000059";
    public static final String BILL_TYPE_OUT_CONTRACT_RECORD = "EJCBT202210000062";

    public static final String BILL_TYPE_OUT_CONTRACT_RELIEVE = "EJCBT202210000061";

    public static final String BILL_TYPE_OUT_RENTAL = "EJCBT202211000001";

    public static final String BILL_CODE_OUT_CONTRACT = "OUT_RENTCORP_CONTRACT";

    /**
     * Same string as BILL_CODE_OUT_CONTRACT, so any comparison of bill codes cannot tell these two
     * apart.
     */
    public static final String BILL_CODE_OUT_CONTRACT_YNJT = "OUT_RENTCORP_CONTRACT";

    public static final String BILL_CODE_OUT_CONTRACT_RELIEVE = "OUT_RENTCORP_RELIEVE";


    public static final String BILL_CODE_OUT_RENTAL = "OUT_RENTCORP_RENTAL";
    //合同附件
    public static final String FILE_SOURCE_TYPE_OUT_CONTRACT = "proRentContractFile";
    public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_WATER = "equipmentCorpOutRent";
    /**
     * Holds the same value as BILL_TYPE_OUT_CONTRACT_CHANGE rather than a separate key.
     */
    public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_CHANGE = "EJCBT202210000059";
    public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_RECORD = "proRentContractRecordFile";
    public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_ATT = "proRentContract";
    public static final String FILE_SOURCE_TYPE_OUT_CONTRACT_RECORD_ATT = "proRentContractRecord";

    //合同租赁类型
    public static final Integer OUT_CONTRACT_RENT_HARBOR_TYPE_OUT = 0;//合同租赁类型(外租)
    public static final Integer OUT_CONTRACT_RENT_HARBOR_TYPE_IN = 1;//合同租赁类型(内租)
    /**
     * Keyed by the two lease-type codes above; being public and mutable, a put by any caller
     * changes the labels every caller sees.
     */
    public static final Map<Integer, String> outContractRentHarborTypeMap = new HashMap<>();
    static {
        outContractRentHarborTypeMap.put(OUT_CONTRACT_RENT_HARBOR_TYPE_OUT, "外租");
        outContractRentHarborTypeMap.put(OUT_CONTRACT_RENT_HARBOR_TYPE_IN, "内租");

    }

    /**
     * Returns the label for code 0 or 1; any other code, or null, yields null because HashMap.get
     * finds no entry.
     */
    public static String getOutContractRentHarborTypeMap(Integer rentHarborType){
        return outContractRentHarborTypeMap.get(rentHarborType);
    }

    //推送结算设备标识 1:新增 2:删除
    public static final Integer PUSH_RENT_OPT_TYPE_ADD = 1;
    public static final Integer PUSH_RENT_OPT_TYPE_DEL = 2;

    //推送的单据标识
    public static final String PUSH_RENT_OPT_BILL_CONTRACT = "contract";
    public static final String PUSH_RENT_OPT_BILL_CONTRACT_CHANGE = "contractChange";
    public static final String PUSH_RENT_OPT_BILL_CONTRACT_RELIEVE = "contractRelieve";
    public static final String PUSH_RENT_OPT_BILL_CONTRACT_FREEZE = "contractFreeze";
}
